/*
 * Maps title bar right-button ordinals to switch case numbers: CART gives 1, every other type 0.
 */
package ui;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

public abstract class TitleBarWhenMappings {
    public static final int[] $SwitchMap$com$appmysite$baselibrary$titlebar$AMSTitleBar$RightButtonType;

    static {
        int[] mapping = new int[AMSTitleBar.RightButtonType.values().length];
        try {
            mapping[AMSTitleBar.RightButtonType.CART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$appmysite$baselibrary$titlebar$AMSTitleBar$RightButtonType = mapping;
    }
}
