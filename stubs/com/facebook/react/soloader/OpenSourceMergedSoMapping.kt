// Stand-in for React Native's mapping of merged native libraries, handed to SoLoader as a value.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
