/*
 * Binds a settings screen to seven layout variables: six SettingButton models, one per row, and
 * one DeviceSettingFragment. Each row is a container whose visibility is bound, an image button
 * bound to an image and tag, and a label bound to text and text color. Setters and property-change
 * callbacks never touch views. They record work as bits in mDirtyFlags and ask for a rebind, and
 * executeBindings later takes and clears those bits under the lock, reads only the flagged
 * properties and writes them to the views. Each SettingButton is observed under its own local
 * field id from 0 to 5. The fragment is read only when it is replaced, and is wrapped in reusable
 * click listeners that forward to its handler methods.
 */
package com.velnobex.peace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;

/**
 * Holds one final reference per view, the seven bound variables, eight cached click listeners and
 * the dirty bit set. Views are resolved once in the constructor. Every later change reaches them
 * only through the dirty bits and executeBindings, and the bit set is always read and written
 * while synchronized on this instance.
 */
public class FragmentRecommendSettingBinding extends ViewDataBinding  {

    /**
     * Passed to mapBindings as null, so no included layouts are turned into child bindings.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression and
     * so are found by id rather than by a binding tag.
     */
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 21 to 25 follow slots 0 to 20, which hold the root and the views that have
        // expressions or listeners. The array length of 26 passed to mapBindings must cover the
        // highest slot here, 25.
        sViewsWithIds.put(R.id.top_close_area, 21);
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.subscript, 23);
        sViewsWithIds.put(R.id.ll_never_show_again, 24);
        sViewsWithIds.put(R.id.desc, 25);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout btSettings;
    /**
     * Never-show-again control: it receives a click listener from the fragment but no model
     * values.
     */
    @NonNull
    public final android.widget.ImageButton cbNeverShowAgain;
    /**
     * This view and llNeverShowAgain, subscript, title and topCloseArea have no expression; they
     * are reached through the id map and are only held for callers.
     */
    @NonNull
    public final android.widget.TextView desc;
    /**
     * Each FrameLayout row container in this block has only its visibility bound, taken from the
     * matching SettingButton.
     */
    @NonNull
    public final android.widget.FrameLayout felicaSettings;
    @NonNull
    public final android.widget.FrameLayout felicaSettingsForSpecific;
    @NonNull
    public final android.widget.ImageButton imageBt;
    /**
     * Each image button in this block gets a drawable and a tag from its SettingButton, plus a
     * click listener that forwards to the fragment.
     */
    @NonNull
    public final android.widget.ImageButton imageFelica;
    @NonNull
    public final android.widget.ImageButton imageFelicaForSpecific;
    @NonNull
    public final android.widget.ImageButton imageLoc;
    @NonNull
    public final android.widget.ImageButton imageNotify;
    @NonNull
    public final android.widget.ImageButton imageWifi;
    @NonNull
    public final android.widget.LinearLayout llNeverShowAgain;
    @NonNull
    public final android.widget.FrameLayout locSettings;
    /**
     * Root view in slot 0; it is kept private, and callers reach it through getRoot of the base
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout notifySettings;
    @NonNull
    public final android.widget.TextView subscript;
    /**
     * Each label in this block gets text and text color from its SettingButton.
     */
    @NonNull
    public final android.widget.TextView textBt;
    @NonNull
    public final android.widget.TextView textFelica;
    @NonNull
    public final android.widget.TextView textFelicaForSpecific;
    @NonNull
    public final android.widget.TextView textLoc;
    @NonNull
    public final android.widget.TextView textNotify;
    @NonNull
    public final android.widget.TextView textWifi;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.LinearLayout topCloseArea;
    @NonNull
    public final android.widget.ImageButton topCloseSettings;
    @NonNull
    public final android.widget.FrameLayout wifiSettings;
    // variables
    @Nullable
    private com.velnobex.peace.settings.model.SettingButton mNotificationbutton;
    /**
     * Each SettingButton variable has a registration id equal to its setter's updateRegistration
     * argument: notification 0, location 1, bluetooth 2, felica 3, wifi 4 and felica for specific
     * 5. onFieldChange uses the same numbers.
     */
    @Nullable
    private com.velnobex.peace.settings.model.SettingButton mLocationbutton;
    @Nullable
    private com.velnobex.peace.settings.model.SettingButton mBluetoothbutton;
    @Nullable
    private com.velnobex.peace.settings.model.SettingButton mFelicabutton;
    /**
     * The fragment variable is never registered for change callbacks, so the views pick up a new
     * fragment only when setDevicesetting is called again.
     */
    @Nullable
    private com.velnobex.peace.fragments.DeviceSettingFragment mDevicesetting;
    @Nullable
    private com.velnobex.peace.settings.model.SettingButton mWifibutton;
    @Nullable
    private com.velnobex.peace.settings.model.SettingButton mFelicabuttonforspecific;
    // listeners
    private OnClickListenerImpl mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener;
    /**
     * Listener instances are created on first need in executeBindings, then kept and re-pointed
     * with setValue. A rebind for a new fragment therefore reuses the same eight objects instead
     * of allocating new ones.
     */
    private OnClickListenerImpl1 mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mDevicesettingOnClickNeverShowAgainBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mDevicesettingOnClickTopCloseBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener;
    // one bit per variable and per observed property that needs rebinding
    private long mDirtyFlags = -1L;

    /**
     * Takes the already inflated root, resolves all 26 slots once, then schedules the first full
     * bind. bind calls it only after checking the root's tag.
     */
    public FragmentRecommendSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable local fields, which matches registration ids 0 to 5
        // used by the SettingButton setters and handled in onFieldChange.
        super(bindingComponent, root, 6);
        // mapBindings walks the view tree and returns an array indexed by slot. Views with
        // expressions are found by their binding tags, and the rest are found through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btSettings = (android.widget.FrameLayout) bindings[5];
        // Clearing the tag after lookup removes the layout's binding marker. For the image buttons
        // the plain tag is later set to the model's tag string by executeBindings.
        this.btSettings.setTag(null);
        this.cbNeverShowAgain = (android.widget.ImageButton) bindings[20];
        this.cbNeverShowAgain.setTag(null);
        // Views found only through the id map carry no binding marker, so their tags are left as
        // they are.
        this.desc = (android.widget.TextView) bindings[25];
        this.felicaSettings = (android.widget.FrameLayout) bindings[14];
        this.felicaSettings.setTag(null);
        this.felicaSettingsForSpecific = (android.widget.FrameLayout) bindings[17];
        this.felicaSettingsForSpecific.setTag(null);
        this.imageBt = (android.widget.ImageButton) bindings[6];
        this.imageBt.setTag(null);
        this.imageFelica = (android.widget.ImageButton) bindings[15];
        this.imageFelica.setTag(null);
        this.imageFelicaForSpecific = (android.widget.ImageButton) bindings[18];
        this.imageFelicaForSpecific.setTag(null);
        this.imageLoc = (android.widget.ImageButton) bindings[12];
        this.imageLoc.setTag(null);
        this.imageNotify = (android.widget.ImageButton) bindings[3];
        this.imageNotify.setTag(null);
        this.imageWifi = (android.widget.ImageButton) bindings[9];
        this.imageWifi.setTag(null);
        this.llNeverShowAgain = (android.widget.LinearLayout) bindings[24];
        this.locSettings = (android.widget.FrameLayout) bindings[11];
        this.locSettings.setTag(null);
        // The root's plain tag is cleared like the others, so a second bind on this same root
        // fails the tag check in bind.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifySettings = (android.widget.FrameLayout) bindings[2];
        this.notifySettings.setTag(null);
        this.subscript = (android.widget.TextView) bindings[23];
        this.textBt = (android.widget.TextView) bindings[7];
        this.textBt.setTag(null);
        this.textFelica = (android.widget.TextView) bindings[16];
        this.textFelica.setTag(null);
        this.textFelicaForSpecific = (android.widget.TextView) bindings[19];
        this.textFelicaForSpecific.setTag(null);
        this.textLoc = (android.widget.TextView) bindings[13];
        this.textLoc.setTag(null);
        this.textNotify = (android.widget.TextView) bindings[4];
        this.textNotify.setTag(null);
        this.textWifi = (android.widget.TextView) bindings[10];
        this.textWifi.setTag(null);
        this.title = (android.widget.TextView) bindings[22];
        this.topCloseArea = (android.widget.LinearLayout) bindings[21];
        this.topCloseSettings = (android.widget.ImageButton) bindings[1];
        this.topCloseSettings.setTag(null);
        this.wifiSettings = (android.widget.FrameLayout) bindings[8];
        this.wifiSettings.setTag(null);
        // Records this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Forces every property to be read and applied on the first executeBindings, even before
        // any setter runs. With all variables still null, this applies the null-model defaults
        // described in executeBindings.
        invalidateAll();
    }

    /**
     * Requests a full rebind by setting only the dedicated invalidate bit, 0x2000000000 or bit 37.
     * Every mask tested in executeBindings includes that bit, so it selects every read and every
     * view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards any pending bits, which loses nothing
                // because bit 37 alone already covers each of them.
                mDirtyFlags = 0x2000000000L;
        }
        // Asks the base class to run executeBindings later; bits set before that run are all
        // handled by the single pass that takes them.
        requestRebind();
    }

    /**
     * Reports whether any bit is still set, that is, whether a variable or observed property
     * changed since the last executeBindings took the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and change callbacks update the flags inside the
            // same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids are the generated BR constants of the layout variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns true when the id belongs to this
        // layout. A wrongly typed object makes the cast throw ClassCastException, while null
        // passes the cast and clears that variable.
        boolean variableSet = true;
        // Each id here must equal the id passed to notifyPropertyChanged in the matching setter.
        if (BR.notificationbutton == variableId) {
            setNotificationbutton((com.velnobex.peace.settings.model.SettingButton) variable);
        }
        else if (BR.locationbutton == variableId) {
            setLocationbutton((com.velnobex.peace.settings.model.SettingButton) variable);
        }
        else if (BR.bluetoothbutton == variableId) {
            setBluetoothbutton((com.velnobex.peace.settings.model.SettingButton) variable);
        }
        else if (BR.felicabutton == variableId) {
            setFelicabutton((com.velnobex.peace.settings.model.SettingButton) variable);
        }
        else if (BR.devicesetting == variableId) {
            setDevicesetting((com.velnobex.peace.fragments.DeviceSettingFragment) variable);
        }
        else if (BR.wifibutton == variableId) {
            setWifibutton((com.velnobex.peace.settings.model.SettingButton) variable);
        }
        else if (BR.felicabuttonforspecific == variableId) {
            setFelicabuttonforspecific((com.velnobex.peace.settings.model.SettingButton) variable);
        }
        else {
            // Unknown id: nothing is stored or invalidated, and the false result tells the caller
            // that this layout has no such variable.
            variableSet = false;
        }
            // True only when one of the seven ids matched and its setter ran.
            return variableSet;
    }

    /**
     * Stores the notification model and sets bit 0x1, which every notification mask in
     * executeBindings contains, so all five of its properties are re-read on the next pass.
     * updateRegistration with id 0 moves the change listener from the previous model to the new
     * one; null only unregisters.
     */
    public void setNotificationbutton(@Nullable com.velnobex.peace.settings.model.SettingButton Notificationbutton) {
        updateRegistration(0, Notificationbutton);
        // Assigned before the dirty bit is set, so the value is already in place when
        // executeBindings sees the bit.
        this.mNotificationbutton = Notificationbutton;
        synchronized(this) {
            // The lock pairs with executeBindings, which swaps the flags out under the same
            // monitor; an OR done outside it could be overwritten and lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(BR.notificationbutton);
        // Only schedules the pass; the views keep showing the old model until executeBindings
        // runs.
        super.requestRebind();
    }
    /**
     * Returns the stored reference as it is; this is null before the first set and after null is
     * set.
     */
    @Nullable
    public com.velnobex.peace.settings.model.SettingButton getNotificationbutton() {
        return mNotificationbutton;
    }
    /**
     * Same steps as setNotificationbutton, with registration id 1 and variable bit 0x2, which
     * select the five location reads and view updates.
     */
    public void setLocationbutton(@Nullable com.velnobex.peace.settings.model.SettingButton Locationbutton) {
        updateRegistration(1, Locationbutton);
        this.mLocationbutton = Locationbutton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationbutton);
        super.requestRebind();
    }
    @Nullable
    public com.velnobex.peace.settings.model.SettingButton getLocationbutton() {
        return mLocationbutton;
    }
    /**
     * Registration id 2 and variable bit 0x4 cover the bluetooth row: btSettings visibility,
     * imageBt image and tag, and textBt text and color.
     */
    public void setBluetoothbutton(@Nullable com.velnobex.peace.settings.model.SettingButton Bluetoothbutton) {
        updateRegistration(2, Bluetoothbutton);
        this.mBluetoothbutton = Bluetoothbutton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bluetoothbutton);
        super.requestRebind();
    }
    @Nullable
    public com.velnobex.peace.settings.model.SettingButton getBluetoothbutton() {
        return mBluetoothbutton;
    }
    /**
     * Registration id 3 and variable bit 0x8 cover felicaSettings, imageFelica and textFelica.
     */
    public void setFelicabutton(@Nullable com.velnobex.peace.settings.model.SettingButton Felicabutton) {
        updateRegistration(3, Felicabutton);
        this.mFelicabutton = Felicabutton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.felicabutton);
        super.requestRebind();
    }
    @Nullable
    public com.velnobex.peace.settings.model.SettingButton getFelicabutton() {
        return mFelicabutton;
    }
    /**
     * Unlike the model setters, this calls no updateRegistration, so changes inside the fragment
     * raise no rebind. It sets only bit 0x40, which selects the listener block and the eight
     * setOnClickListener calls and nothing else.
     */
    public void setDevicesetting(@Nullable com.velnobex.peace.fragments.DeviceSettingFragment Devicesetting) {
        this.mDevicesetting = Devicesetting;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.devicesetting);
        super.requestRebind();
    }
    @Nullable
    public com.velnobex.peace.fragments.DeviceSettingFragment getDevicesetting() {
        return mDevicesetting;
    }
    /**
     * Registration id 4 and variable bit 0x10 cover wifiSettings, imageWifi and textWifi.
     */
    public void setWifibutton(@Nullable com.velnobex.peace.settings.model.SettingButton Wifibutton) {
        updateRegistration(4, Wifibutton);
        this.mWifibutton = Wifibutton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.wifibutton);
        super.requestRebind();
    }
    @Nullable
    public com.velnobex.peace.settings.model.SettingButton getWifibutton() {
        return mWifibutton;
    }
    /**
     * Registration id 5 and variable bit 0x20 cover felicaSettingsForSpecific,
     * imageFelicaForSpecific and textFelicaForSpecific.
     */
    public void setFelicabuttonforspecific(@Nullable com.velnobex.peace.settings.model.SettingButton Felicabuttonforspecific) {
        updateRegistration(5, Felicabuttonforspecific);
        this.mFelicabuttonforspecific = Felicabuttonforspecific;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.felicabuttonforspecific);
        super.requestRebind();
    }
    @Nullable
    public com.velnobex.peace.settings.model.SettingButton getFelicabuttonforspecific() {
        return mFelicabuttonforspecific;
    }

    /**
     * The base class calls this when an observed SettingButton raises a property change.
     * localFieldId is the registration id given to updateRegistration, so 0 to 5 pick the matching
     * handler. A true result means a dirty bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast is sound because each id is only ever registered with a SettingButton by the
        // setters above.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationbutton((com.velnobex.peace.settings.model.SettingButton) object, fieldId);
            case 1 :
                return onChangeLocationbutton((com.velnobex.peace.settings.model.SettingButton) object, fieldId);
            case 2 :
                return onChangeBluetoothbutton((com.velnobex.peace.settings.model.SettingButton) object, fieldId);
            case 3 :
                return onChangeFelicabutton((com.velnobex.peace.settings.model.SettingButton) object, fieldId);
            case 4 :
                return onChangeWifibutton((com.velnobex.peace.settings.model.SettingButton) object, fieldId);
            case 5 :
                return onChangeFelicabuttonforspecific((com.velnobex.peace.settings.model.SettingButton) object, fieldId);
        }
        // Ids outside 0 to 5 are never registered here, so this reports that nothing needs
        // rebinding.
        return false;
    }
    /**
     * BR._all means the whole object changed and sets the variable bit. The other ids map to
     * visibility, image, tag, text and textColor, in that fixed order, for every button.
     */
    private boolean onChangeNotificationbutton(com.velnobex.peace.settings.model.SettingButton Notificationbutton, int fieldId) {
        // The notification model's property bits run from 0x80 to 0x800. A text change, for
        // example, sets only 0x400, so executeBindings refreshes textNotify and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any other property id of the model is not bound in this layout, so no bit is set and no
        // rebind is requested.
        return false;
    }
    /**
     * Location model: _all sets variable bit 0x2, and the five property bits sit five places above
     * the notification ones. For example, visibility 0x80 shifted left by 5 gives 0x1000, and
     * textColor ends at 0x10000.
     */
    private boolean onChangeLocationbutton(com.velnobex.peace.settings.model.SettingButton Locationbutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bluetooth model: variable bit 0x4, with property bits 0x20000 to 0x200000, again five places
     * above the location bits.
     */
    private boolean onChangeBluetoothbutton(com.velnobex.peace.settings.model.SettingButton Bluetoothbutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Felica model: variable bit 0x8, with property bits 0x400000 to 0x4000000.
     */
    private boolean onChangeFelicabutton(com.velnobex.peace.settings.model.SettingButton Felicabutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Wifi model: variable bit 0x10, with property bits 0x8000000 to 0x80000000.
     */
    private boolean onChangeWifibutton(com.velnobex.peace.settings.model.SettingButton Wifibutton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    // The L suffix keeps this bit-31 value a positive long. As an int literal it
                    // would be negative, and widening it for the OR would also set bits 32 to 63.
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Felica-for-specific model: variable bit 0x20, with property bits 0x100000000 to
     * 0x1000000000. The top one sits just below the invalidate bit 0x2000000000, so 38 bits of the
     * long are in use.
     */
    private boolean onChangeFelicabuttonforspecific(com.velnobex.peace.settings.model.SettingButton Felicabuttonforspecific, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.visibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.image) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.tag) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.textColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every needed model property into locals, then writes
     * only the views whose mask matches. Each mask is a property bit ORed with its variable bit
     * and the invalidate bit, so replacing the model, invalidating everything, or changing that
     * one property all lead to the same write.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and gets a later pass of its own, instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null model: visibility 0 is View.VISIBLE, text color 0 is the
        // fully transparent ARGB value, and null text, image and tag clear those view properties.
        // A row whose model is null therefore stays visible, with a transparent label and no
        // image.
        int felicabuttonVisibility = 0;
        // Fields are copied to locals at the start, so the whole pass reads from one set of model
        // references.
        com.velnobex.peace.settings.model.SettingButton notificationbutton = mNotificationbutton;
        String locationbuttonText = null;
        java.lang.String bluetoothbuttonTags = null;
        java.lang.String felicabuttonTags = null;
        android.graphics.drawable.Drawable bluetoothbuttonImage = null;
        android.graphics.drawable.Drawable notificationbuttonImage = null;
        int bluetoothbuttonVisibility = 0;
        android.graphics.drawable.Drawable locationbuttonImage = null;
        com.velnobex.peace.settings.model.SettingButton locationbutton = mLocationbutton;
        java.lang.String notificationbuttonTags = null;
        com.velnobex.peace.settings.model.SettingButton bluetoothbutton = mBluetoothbutton;
        android.view.View.OnClickListener devicesettingOnClickWiFiBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener devicesettingOnClickLocationBtnAndroidViewViewOnClickListener = null;
        com.velnobex.peace.settings.model.SettingButton felicabutton = mFelicabutton;
        android.view.View.OnClickListener devicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener = null;
        java.lang.String notificationbuttonText = null;
        int locationbuttonVisibility = 0;
        int notificationbuttonTextColor = 0;
        int locationbuttonTextColor = 0;
        com.velnobex.peace.fragments.DeviceSettingFragment devicesetting = mDevicesetting;
        int wifibuttonTextColor = 0;
        com.velnobex.peace.settings.model.SettingButton wifibutton = mWifibutton;
        android.view.View.OnClickListener devicesettingOnClickNeverShowAgainBtnAndroidViewViewOnClickListener = null;
        java.lang.String bluetoothbuttonText = null;
        java.lang.String locationbuttonTags = null;
        java.lang.String felicabuttonText = null;
        int notificationbuttonVisibility = 0;
        java.lang.String wifibuttonTags = null;
        android.graphics.drawable.Drawable felicabuttonImage = null;
        int felicabuttonTextColor = 0;
        java.lang.String wifibuttonText = null;
        android.graphics.drawable.Drawable wifibuttonImage = null;
        com.velnobex.peace.settings.model.SettingButton felicabuttonforspecific = mFelicabuttonforspecific;
        android.view.View.OnClickListener devicesettingOnClickFelicaBtnAndroidViewViewOnClickListener = null;
        java.lang.String felicabuttonTagsForSpecific = null;
        java.lang.String felicabuttonTextForSpecific = null;
        int wifibuttonVisibility = 0;
        int bluetoothbuttonTextColor = 0;
        android.graphics.drawable.Drawable felicabuttonImageForSpecific = null;
        int felicabuttonTextColorForSpecific = 0;
        android.view.View.OnClickListener devicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener = null;
        int felicabuttonVisibilityForSpecific = 0;
        android.view.View.OnClickListener devicesettingOnClickTopCloseBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener devicesettingOnClickNotifyBtnAndroidViewViewOnClickListener = null;

        // The outer mask 0x2000000f81 joins the invalidate bit, the five notification property
        // bits 0xf80 and variable bit 0x1. When none of these is set, all five notification reads
        // are skipped together.
        if ((dirtyFlags & 0x2000000f81L) != 0) {
                // Inner masks each pick one property. After a text-color change alone, dirtyFlags
                // is 0x800, which passes this mask but fails 0x2000000101, 0x2000000201,
                // 0x2000000081 and 0x2000000401, so getTextColor is the only getter called.
                if ((dirtyFlags & 0x2000000801L) != 0) {
                        // read notificationbutton.textColor
                    if (notificationbutton != null) {
                        // read notificationbutton.textColor
                        notificationbuttonTextColor = notificationbutton.getTextColor();
                    }
                }
                // Each null check leaves the default in place when the model is absent, and that
                // default then flows to the view writes below.
                if ((dirtyFlags & 0x2000000101L) != 0) {
                        // read notificationbutton.image
                    if (notificationbutton != null) {
                        // read notificationbutton.image
                        notificationbuttonImage = notificationbutton.getImage();
                    }
                }
                if ((dirtyFlags & 0x2000000201L) != 0) {
                        // read notificationbutton.tag
                    if (notificationbutton != null) {
                        // read notificationbutton.tag
                        notificationbuttonTags = notificationbutton.getTag();
                    }
                }
                // Visibility uses 0x80, the lowest notification property bit.
                if ((dirtyFlags & 0x2000000081L) != 0) {
                        // read notificationbutton.visibility
                    if (notificationbutton != null) {
                        // read notificationbutton.visibility
                        notificationbuttonVisibility = notificationbutton.getVisibility();
                    }
                }
                // Text uses 0x400; the same string feeds textNotify through the text adapter
                // further down.
                if ((dirtyFlags & 0x2000000401L) != 0) {
                        // read notificationbutton.text
                    if (notificationbutton != null) {
                        // read notificationbutton.text
                        notificationbuttonText = notificationbutton.getText();
                    }
                }
        }
        // Location reads: 0x1f000 holds its five property bits, and variable bit 0x2 is added to
        // them.
        if ((dirtyFlags & 0x200001f002L) != 0) {
                if ((dirtyFlags & 0x2000010002L) != 0) {
                        // read locationbutton.textColor
                    if (locationbutton != null) {
                        // read locationbutton.textColor
                        locationbuttonTextColor = locationbutton.getTextColor();
                    }
                }
                if ((dirtyFlags & 0x2000001002L) != 0) {
                        // read locationbutton.visibility
                    if (locationbutton != null) {
                        // read locationbutton.visibility
                        locationbuttonVisibility = locationbutton.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x2000004002L) != 0) {
                        // read locationbutton.tag
                    if (locationbutton != null) {
                        // read locationbutton.tag
                        locationbuttonTags = locationbutton.getTag();
                    }
                }
                if ((dirtyFlags & 0x2000008002L) != 0) {
                        // read locationbutton.text
                    if (locationbutton != null) {
                        // read locationbutton.text
                        locationbuttonText = locationbutton.getText();
                    }
                }
                if ((dirtyFlags & 0x2000002002L) != 0) {
                        // read locationbutton.image
                    if (locationbutton != null) {
                        // read locationbutton.image
                        locationbuttonImage = locationbutton.getImage();
                    }
                }
        }
        // Bluetooth reads: 0x3e0000 holds its property bits, combined with variable bit 0x4.
        if ((dirtyFlags & 0x20003e0004L) != 0) {
                if ((dirtyFlags & 0x2000020004L) != 0) {
                        // read bluetoothbutton.visibility
                    if (bluetoothbutton != null) {
                        // read bluetoothbutton.visibility
                        bluetoothbuttonVisibility = bluetoothbutton.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x2000080004L) != 0) {
                        // read bluetoothbutton.tag
                    if (bluetoothbutton != null) {
                        // read bluetoothbutton.tag
                        bluetoothbuttonTags = bluetoothbutton.getTag();
                    }
                }
                if ((dirtyFlags & 0x2000100004L) != 0) {
                        // read bluetoothbutton.text
                    if (bluetoothbutton != null) {
                        // read bluetoothbutton.text
                        bluetoothbuttonText = bluetoothbutton.getText();
                    }
                }
                if ((dirtyFlags & 0x2000200004L) != 0) {
                        // read bluetoothbutton.textColor
                    if (bluetoothbutton != null) {
                        // read bluetoothbutton.textColor
                        bluetoothbuttonTextColor = bluetoothbutton.getTextColor();
                    }
                }
                if ((dirtyFlags & 0x2000040004L) != 0) {
                        // read bluetoothbutton.image
                    if (bluetoothbutton != null) {
                        // read bluetoothbutton.image
                        bluetoothbuttonImage = bluetoothbutton.getImage();
                    }
                }
        }
        // Felica reads: 0x7c00000 holds its property bits, combined with variable bit 0x8.
        if ((dirtyFlags & 0x2007c00008L) != 0) {
                if ((dirtyFlags & 0x2004000008L) != 0) {
                        // read felicabutton.textColor
                    if (felicabutton != null) {
                        // read felicabutton.textColor
                        felicabuttonTextColor = felicabutton.getTextColor();
                    }
                }
                if ((dirtyFlags & 0x2000400008L) != 0) {
                        // read felicabutton.visibility
                    if (felicabutton != null) {
                        // read felicabutton.visibility
                        felicabuttonVisibility = felicabutton.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x2002000008L) != 0) {
                        // read felicabutton.text
                    if (felicabutton != null) {
                        // read felicabutton.text
                        felicabuttonText = felicabutton.getText();
                    }
                }
                if ((dirtyFlags & 0x2001000008L) != 0) {
                        // read felicabutton.tag
                    if (felicabutton != null) {
                        // read felicabutton.tag
                        felicabuttonTags = felicabutton.getTag();
                    }
                }
                if ((dirtyFlags & 0x2000800008L) != 0) {
                        // read felicabutton.image
                    if (felicabutton != null) {
                        // read felicabutton.image
                        felicabuttonImage = felicabutton.getImage();
                    }
                }
        }
        // The listener block runs only for a new fragment or a full invalidate. It has no property
        // bits because the fragment is never observed.
        if ((dirtyFlags & 0x2000000040L) != 0) {
                // With a null fragment all eight locals stay null, and the writes below then
                // remove the click listeners from the views.
                if (devicesetting != null) {
                        // read devicesetting::onClickBlueToothBtn
                    devicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener = (((mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDevicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                        // read devicesetting::onClickFelicaBtnForSpecific
                    devicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener = (((mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mDevicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener).setValue(devicesetting));
                        // read devicesetting::onClickNeverShowAgainBtn
                    devicesettingOnClickNeverShowAgainBtnAndroidViewViewOnClickListener = (((mDevicesettingOnClickNeverShowAgainBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickNeverShowAgainBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mDevicesettingOnClickNeverShowAgainBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                        // read devicesetting::onClickTopCloseBtn
                    devicesettingOnClickTopCloseBtnAndroidViewViewOnClickListener = (((mDevicesettingOnClickTopCloseBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickTopCloseBtnAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mDevicesettingOnClickTopCloseBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                        // read devicesetting::onClickWiFiBtn
                    devicesettingOnClickWiFiBtnAndroidViewViewOnClickListener = (((mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mDevicesettingOnClickWiFiBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                        // read devicesetting::onClickLocationBtn
                    devicesettingOnClickLocationBtnAndroidViewViewOnClickListener = (((mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mDevicesettingOnClickLocationBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                        // read devicesetting::onClickNotifyBtn
                    devicesettingOnClickNotifyBtnAndroidViewViewOnClickListener = (((mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mDevicesettingOnClickNotifyBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                        // read devicesetting::onClickFelicaBtn
                    devicesettingOnClickFelicaBtnAndroidViewViewOnClickListener = (((mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener == null) ? (mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mDevicesettingOnClickFelicaBtnAndroidViewViewOnClickListener).setValue(devicesetting));
                }
        }
        // Wifi reads: 0xf8000000 holds its property bits, combined with variable bit 0x10.
        if ((dirtyFlags & 0x20f8000010L) != 0) {
                if ((dirtyFlags & 0x2040000010L) != 0) {
                        // read wifibutton.text
                    if (wifibutton != null) {
                        // read wifibutton.text
                        wifibuttonText = wifibutton.getText();
                    }
                }
                if ((dirtyFlags & 0x2010000010L) != 0) {
                        // read wifibutton.image
                    if (wifibutton != null) {
                        // read wifibutton.image
                        wifibuttonImage = wifibutton.getImage();
                    }
                }
                if ((dirtyFlags & 0x2020000010L) != 0) {
                        // read wifibutton.tag
                    if (wifibutton != null) {
                        // read wifibutton.tag
                        wifibuttonTags = wifibutton.getTag();
                    }
                }
                if ((dirtyFlags & 0x2008000010L) != 0) {
                        // read wifibutton.visibility
                    if (wifibutton != null) {
                        // read wifibutton.visibility
                        wifibuttonVisibility = wifibutton.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x2080000010L) != 0) {
                        // read wifibutton.textColor
                    if (wifibutton != null) {
                        // read wifibutton.textColor
                        wifibuttonTextColor = wifibutton.getTextColor();
                    }
                }
        }
        // Felica-for-specific reads: the invalidate bit merges into the high property bits, since
        // 0x2000000000 plus 0x1f00000000 gives 0x3f00000000.
        if ((dirtyFlags & 0x3f00000020L) != 0) {
                if ((dirtyFlags & 0x2800000020L) != 0) {
                        // read felicabuttonforspecific.text
                    if (felicabuttonforspecific != null) {
                        // read felicabuttonforspecific.text
                        felicabuttonTextForSpecific = felicabuttonforspecific.getText();
                    }
                }
                // The text-color bit 0x1000000000 plus the invalidate bit 0x2000000000 gives
                // 0x3000000000, so this mask starts with 0x30 where the others start with 0x20.
                if ((dirtyFlags & 0x3000000020L) != 0) {
                        // read felicabuttonforspecific.textColor
                    if (felicabuttonforspecific != null) {
                        // read felicabuttonforspecific.textColor
                        felicabuttonTextColorForSpecific = felicabuttonforspecific.getTextColor();
                    }
                }
                if ((dirtyFlags & 0x2400000020L) != 0) {
                        // read felicabuttonforspecific.tag
                    if (felicabuttonforspecific != null) {
                        // read felicabuttonforspecific.tag
                        felicabuttonTagsForSpecific = felicabuttonforspecific.getTag();
                    }
                }
                if ((dirtyFlags & 0x2100000020L) != 0) {
                        // read felicabuttonforspecific.visibility
                    if (felicabuttonforspecific != null) {
                        // read felicabuttonforspecific.visibility
                        felicabuttonVisibilityForSpecific = felicabuttonforspecific.getVisibility();
                    }
                }
                if ((dirtyFlags & 0x2200000020L) != 0) {
                        // read felicabuttonforspecific.image
                    if (felicabuttonforspecific != null) {
                        // read felicabuttonforspecific.image
                        felicabuttonImageForSpecific = felicabuttonforspecific.getImage();
                    }
                }
        }

        // Write phase: each view update repeats the inner mask of the read that fed it. A view is
        // therefore written only in a pass where its local was just read, or was left at its
        // default because the model is null.
        if ((dirtyFlags & 0x2000020004L) != 0) {

            this.btSettings.setVisibility(bluetoothbuttonVisibility);
        }
        // All eight listeners are set together from the single fragment bit. cbNeverShowAgain and
        // topCloseSettings get listeners but no model values.
        if ((dirtyFlags & 0x2000000040L) != 0) {

            this.cbNeverShowAgain.setOnClickListener(devicesettingOnClickNeverShowAgainBtnAndroidViewViewOnClickListener);
            this.imageBt.setOnClickListener(devicesettingOnClickBlueToothBtnAndroidViewViewOnClickListener);
            this.imageFelica.setOnClickListener(devicesettingOnClickFelicaBtnAndroidViewViewOnClickListener);
            this.imageFelicaForSpecific.setOnClickListener(devicesettingOnClickFelicaBtnForSpecificAndroidViewViewOnClickListener);
            this.imageLoc.setOnClickListener(devicesettingOnClickLocationBtnAndroidViewViewOnClickListener);
            this.imageNotify.setOnClickListener(devicesettingOnClickNotifyBtnAndroidViewViewOnClickListener);
            this.imageWifi.setOnClickListener(devicesettingOnClickWiFiBtnAndroidViewViewOnClickListener);
            this.topCloseSettings.setOnClickListener(devicesettingOnClickTopCloseBtnAndroidViewViewOnClickListener);
        }
        // Felica row visibility follows bit 0x400000 or variable bit 0x8, exactly like its read
        // above.
        if ((dirtyFlags & 0x2000400008L) != 0) {

            this.felicaSettings.setVisibility(felicabuttonVisibility);
        }
        // The felica-for-specific container uses mask 0x2100000020, the same as its visibility
        // read.
        if ((dirtyFlags & 0x2100000020L) != 0) {

            this.felicaSettingsForSpecific.setVisibility(felicabuttonVisibilityForSpecific);
        }
        if ((dirtyFlags & 0x2000040004L) != 0) {

            // The adapter sets the drawable on the image button; a null drawable from a null model
            // removes any image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageBt, bluetoothbuttonImage);
        }
        if ((dirtyFlags & 0x2000080004L) != 0) {

            // The view tag carries the model's tag string, so code that gets this view, such as
            // the fragment's click handlers, can read the tag from it.
            this.imageBt.setTag(bluetoothbuttonTags);
        }
        if ((dirtyFlags & 0x2000800008L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFelica, felicabuttonImage);
        }
        if ((dirtyFlags & 0x2001000008L) != 0) {

            this.imageFelica.setTag(felicabuttonTags);
        }
        if ((dirtyFlags & 0x2200000020L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageFelicaForSpecific, felicabuttonImageForSpecific);
        }
        if ((dirtyFlags & 0x2400000020L) != 0) {

            this.imageFelicaForSpecific.setTag(felicabuttonTagsForSpecific);
        }
        if ((dirtyFlags & 0x2000002002L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageLoc, locationbuttonImage);
        }
        if ((dirtyFlags & 0x2000004002L) != 0) {

            this.imageLoc.setTag(locationbuttonTags);
        }
        if ((dirtyFlags & 0x2000000101L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageNotify, notificationbuttonImage);
        }
        if ((dirtyFlags & 0x2000000201L) != 0) {

            this.imageNotify.setTag(notificationbuttonTags);
        }
        if ((dirtyFlags & 0x2010000010L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageWifi, wifibuttonImage);
        }
        if ((dirtyFlags & 0x2020000010L) != 0) {

            this.imageWifi.setTag(wifibuttonTags);
        }
        if ((dirtyFlags & 0x2000001002L) != 0) {

            this.locSettings.setVisibility(locationbuttonVisibility);
        }
        // Containers take the int straight from the model, so it has to be one of the View
        // visibility constants for setVisibility to accept it.
        if ((dirtyFlags & 0x2000000081L) != 0) {

            this.notifySettings.setVisibility(notificationbuttonVisibility);
        }
        if ((dirtyFlags & 0x2000100004L) != 0) {

            // Text goes through TextViewBindingAdapter.setText, which skips the write when the new
            // text equals the current one, so unchanged labels are not reset.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textBt, bluetoothbuttonText);
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {

            // Text color goes straight to the view; the default of 0 from a null model makes the
            // label transparent.
            this.textBt.setTextColor(bluetoothbuttonTextColor);
        }
        if ((dirtyFlags & 0x2002000008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFelica, felicabuttonText);
        }
        if ((dirtyFlags & 0x2004000008L) != 0) {

            this.textFelica.setTextColor(felicabuttonTextColor);
        }
        if ((dirtyFlags & 0x2800000020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textFelicaForSpecific, felicabuttonTextForSpecific);
        }
        // Uses the 0x3000000020 mask traced above for the felica-for-specific text color.
        if ((dirtyFlags & 0x3000000020L) != 0) {

            this.textFelicaForSpecific.setTextColor(felicabuttonTextColorForSpecific);
        }
        if ((dirtyFlags & 0x2000008002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textLoc, locationbuttonText);
        }
        if ((dirtyFlags & 0x2000010002L) != 0) {

            this.textLoc.setTextColor(locationbuttonTextColor);
        }
        if ((dirtyFlags & 0x2000000401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textNotify, notificationbuttonText);
        }
        if ((dirtyFlags & 0x2000000801L) != 0) {

            this.textNotify.setTextColor(notificationbuttonTextColor);
        }
        if ((dirtyFlags & 0x2040000010L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textWifi, wifibuttonText);
        }
        if ((dirtyFlags & 0x2080000010L) != 0) {

            this.textWifi.setTextColor(wifibuttonTextColor);
        }
        if ((dirtyFlags & 0x2008000010L) != 0) {

            // Last write of the pass; after this, the views match every bit taken at the start.
            this.wifiSettings.setVisibility(wifibuttonVisibility);
        }
    }

    /**
     * Inflates the layout with an optional parent using the default binding component.
     * attachToRoot has its usual LayoutInflater meaning.
     */
    @NonNull
    public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and creates this binding for the resulting
        // root.
        return DataBindingUtil.<FragmentRecommendSettingBinding>inflate(inflater, R.layout.fragment_recommend_setting, root, attachToRoot, bindingComponent);
    }
    /**
     * Overload without a parent: it inflates with no parent and the default component.
     */
    @NonNull
    public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommendSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout parameters are
        // not resolved against any container. It then validates the root and binds it through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_recommend_setting, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default binding component.
     */
    @NonNull
    public static FragmentRecommendSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view inflated from this layout. It throws RuntimeException when the view's tag is
     * not the layout marker, for example for a view from another layout, or for a root already
     * bound once, since the constructor cleared that root's tag.
     */
    @NonNull
    public static FragmentRecommendSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant means a null tag produces this exception rather than a
        // NullPointerException.
        if (!"layout/fragment_recommend_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction resolves the views and schedules the first full bind.
        return new FragmentRecommendSettingBinding(bindingComponent, view);
    }
    /**
     * Adapts View.OnClickListener to the fragment's bluetooth handler. Instances are cached by the
     * binding and re-targeted through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        /**
         * Stores the fragment and returns this listener, or null for a null fragment, which leaves
         * nothing to attach.
         */
        public OnClickListenerImpl setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            // Returning null on a null fragment means a caller that sets the result on a view
            // clears the listener instead of installing one that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. executeBindings hands these listeners out only
            // after setValue with a non-null fragment.
            this.value.onClickBlueToothBtn(arg0); 
        }
    }
    /**
     * Same forwarding shape, routed to onClickFelicaBtnForSpecific for imageFelicaForSpecific.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl1 setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFelicaBtnForSpecific(arg0); 
        }
    }
    /**
     * Routes cbNeverShowAgain clicks to onClickNeverShowAgainBtn.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl2 setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNeverShowAgainBtn(arg0); 
        }
    }
    /**
     * Routes topCloseSettings clicks to onClickTopCloseBtn.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl3 setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTopCloseBtn(arg0); 
        }
    }
    /**
     * Routes imageWifi clicks to onClickWiFiBtn.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl4 setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickWiFiBtn(arg0); 
        }
    }
    /**
     * Routes imageLoc clicks to onClickLocationBtn.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl5 setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLocationBtn(arg0); 
        }
    }
    /**
     * Routes imageNotify clicks to onClickNotifyBtn.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl6 setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickNotifyBtn(arg0); 
        }
    }
    /**
     * Routes imageFelica clicks to onClickFelicaBtn.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.velnobex.peace.fragments.DeviceSettingFragment value;
        public OnClickListenerImpl7 setValue(com.velnobex.peace.fragments.DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFelicaBtn(arg0); 
        }
    }
}
