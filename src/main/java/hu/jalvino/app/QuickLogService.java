package hu.jalvino.app;

import unnamed.BackgroundWorkerService;

/**
 * Service that processes quick captures; the work is done by the base class.
 */
public class QuickLogService extends BackgroundWorkerService { }
