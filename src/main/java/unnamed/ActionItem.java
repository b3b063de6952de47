/*
 * Abstract item whose type code is fixed by the constructor used: 0 for the (boolean, String)
 * form, 1 for (String, boolean) and 2 for no arguments. Subclasses supply the view, title, state
 * and menu accessors. The base handles name lookup, ordering through ItemOrders.TABLE and
 * toString.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.SubMenu;
import android.view.View;

public abstract class ActionItem {

	public final int type;
	public Object value;
	public boolean visible;

	/**
	 * Leaves value null and visible false, so getName returns null for this type.
	 */
	public ActionItem() {
		this.type = 2;
	}

    public ActionItem(boolean b, String title) {
        this.type = 0;
        this.visible = b;
        this.value = title;
    }

    public ActionItem(String name, boolean visible) {
        this.type = 1;
        this.value = name;
        this.visible = visible;
    }

    public abstract View getActionView();

    public abstract void setActionView(View view);

    public abstract void setIcon(int resId);

    public abstract void setTitleRes(int resId);

    public abstract CharSequence getTitle();

    public abstract void setTitle(CharSequence title);

    public abstract CharSequence getSubtitle();

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract MenuInflater getMenuInflater();

    public abstract void collapse();

    public abstract void dismiss();

    public abstract SubMenu getSubMenu();

    public String getName() {
        // Throws ClassCastException if value has been reassigned to a non-String.
        return (String) this.value;
    }

    public Integer compareOrder(ActionItem actionItem) {
        // Throws NullPointerException for a null argument, before the same-instance shortcut.
        actionItem.getClass();
        ItemOrderMap orders = ItemOrders.TABLE;
        if (this == actionItem)
            return 0;

        Integer thisOrder = (Integer) orders.get(this);
        Integer otherOrder = (Integer) orders.get(actionItem);
        // Returns null when either item has no order in ItemOrders.TABLE or both are equal. Orders 3
        // and 5 give -2.
        return thisOrder != null && otherOrder != null && !thisOrder.equals(otherOrder) ? thisOrder - otherOrder : null;
    }

    public ActionItem getItem() {
        return this;
    }

    @Override
    public String toString() {
    	// Only type 1 prints its name; types 0 and 2 fall back to Object.toString.
    	switch (type) {
    	default:
    		return super.toString();
    	case 1:
    		return getName();
    	}
    }
}
