/*
 * Builds the concrete bottom menu binding. The data-binding library's mapBindings walks the view
 * tree and fills a ten-slot array, and viewIdMap decides which view id lands in which slot. The
 * constructor hands slots 1 to 9 to the parent fields and keeps slot 0 as rootFrame. The layout
 * has no variables or observed fields, so the only state is dirtyFlags: the constructor and
 * invalidateAll set it to 0x1 before requestRebind, hasPendingBindings reads it, and
 * executeBindings clears it. Each access shown is under this instance's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsarix.play_store_update_apps.R;

public class BottomMenuBindingImpl extends BottomMenuBinding  {

    /**
     * Slot numbers run from 1 to 9 and must stay below the size of 10 passed to mapBindings. Slot
     * 0 is not mapped here and is read as rootFrame.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.llMain, 1);
        viewIdMap.put(R.id.home_btn, 2);
        viewIdMap.put(R.id.home_img, 3);
        viewIdMap.put(R.id.search_btn, 4);
        // serach_img is the id as declared. Through slot 5 it becomes searchIcon.
        viewIdMap.put(R.id.serach_img, 5);
        viewIdMap.put(R.id.chat_btn, 6);
        viewIdMap.put(R.id.text_msg_img, 7);
        viewIdMap.put(R.id.profile_btn, 8);
        viewIdMap.put(R.id.profile_img, 9);
    }
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * mapBindings runs before this() delegates, because the private constructor needs the filled
     * array before it can pass views to the superclass.
     */
    public BottomMenuBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view));
    }
    private BottomMenuBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each index must match viewIdMap: chat_btn is put at 6, so bindings[6] becomes
        // chatButton, and llMain at 1 becomes mainLayout. The 0 is the local field count, which
        // agrees with onFieldChange never reporting a change.
        super(component, view, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // mapBindings has already run, so clearing the root's tag here cannot change which view
        // lands in which slot.
        this.rootFrame.setTag(null);
        // Stores this binding under the library's dataBinding tag id, which is where the library
        // looks up the existing binding of a view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already set all 64 bits by this point. Only bit 0x1 is left
        // set before requestRebind() runs, and the write is made under this instance's lock.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a binding pass. hasPendingBindings stays true until that pass runs
        // executeBindings and clears the flags.
        requestRebind();
    }

    // Collects the layout's views into an array indexed as in viewIdMap
    private static Object[] mapBindings(DataBindingComponent component, View view) {
        // 10 is the slot count, covering indexes 0 to 9. The null argument means no included
        // layouts are described.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap);
        return bindings;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No expression reads the flags, so the next pass only resets them to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Each call returns true and changes nothing, whatever the id or value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes a count of 0, so no
        // change can ever ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions: only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
