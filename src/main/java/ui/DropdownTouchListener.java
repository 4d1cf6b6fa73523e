package ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.j_2;

// Kinds 0 and 1 open an AutoCompleteTextView's dropdown; otherwise toggles a dropdown end icon when the touch is released
public final class DropdownTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object $this_requestFocusAndShowDropdown;

    public DropdownTouchListener(Object target, int kind) {
        this.kind = kind;
        this.$this_requestFocusAndShowDropdown = target;
    }

    @Override  // android.view.View$OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch(this.kind) {
            case 0: {
                // The target must be an AutoCompleteTextView for kinds 0 and 1, otherwise the cast
                // throws.
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)this.$this_requestFocusAndShowDropdown;
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
                // Returning true consumes the touch, so the view's own touch handling does not
                // run.
                return true;
            }
            case 1: {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)this.$this_requestFocusAndShowDropdown;
                autoCompleteTextView.requestFocus();
                autoCompleteTextView.showDropDown();
                return true;
            }
            default: {
                j_2 endIconDelegate = (j_2)this.$this_requestFocusAndShowDropdown;
                // A null target throws a NullPointerException here, before any field is touched.
                endIconDelegate.getClass();
                // Only the release action is handled; down and move events pass straight
                // through.
                if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = SystemClock.uptimeMillis() - endIconDelegate.dropdownPopupActivatedAt;
                    // A gap over 300 ms clears the dirty flag first: a release 500 ms after the last
                    // toggle clears it, one at 120 ms keeps it. A negative gap also clears it.
                    if(elapsed < 0L || elapsed > 300L) {
                        endIconDelegate.dropdownPopupDirty = false;
                    }
                    endIconDelegate.showHideDropdown();
                    // The flag is set and the time restamped after the toggle, so the next release
                    // measures from this one.
                    endIconDelegate.dropdownPopupDirty = true;
                    endIconDelegate.dropdownPopupActivatedAt = SystemClock.uptimeMillis();
                }
                // Returning false leaves the event to the view.
                return false;
            }
        }
    }
}
