/*
 * Static table from RightButtonType ordinals to switch case numbers: SEARCH maps to 1 and every
 * other constant stays 0.
 */
package ui;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

// Switch map for AMSTitleBar.RightButtonType
public abstract class TitleBarButtonSwitchMap {
    public static final int[] $SwitchMap$com$appmysite$baselibrary$titlebar$AMSTitleBar$RightButtonType;

    static {
        int[] mapping = new int[AMSTitleBar.RightButtonType.values().length];
        try {
            // If SEARCH is missing at run time the error is caught, leaving the table all zeros.
            mapping[AMSTitleBar.RightButtonType.SEARCH.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) {
        }
        $SwitchMap$com$appmysite$baselibrary$titlebar$AMSTitleBar$RightButtonType = mapping;
    }
}
