/*
 * Connects a settings-screen layout to six SettingButton models and a DeviceSettingFragment. It
 * copies each button's visibility, image, tag, text and text color onto a row of views, and sends
 * image-button taps to the fragment. Setters and onFieldChange only record what changed, as bits
 * in mDirtyFlags under a lock, and then ask for a rebind. executeBindings later takes and clears
 * those bits in one step and touches only the views whose bits are set. Instances come from the
 * static inflate and bind factories, and both lead to the constructor, which forces a first full
 * refresh.
 */
package com.velnobex.peace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.fragments.DeviceSettingFragment;
import com.velnobex.peace.settings.model.SettingButton;

public class FragmentInitSettingBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include entries
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 20 to 25 of the bindings array. These views have no bound
        // expressions and are found by id rather than by a binding tag, which is why the
        // constructor leaves their tags alone. Slots 0 to 19 belong to views marked in the layout
        // for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 20);
        sViewsWithIds.put(R.id.scroll_view, 21);
        sViewsWithIds.put(R.id.title, 22);
        sViewsWithIds.put(R.id.subscript, 23);
        sViewsWithIds.put(R.id.close_settings, 24);
        sViewsWithIds.put(R.id.text_close, 25);
    }
    // views
    @NonNull
    public final FrameLayout btSettings;
    @NonNull
    public final FrameLayout closeSettings;
    @NonNull
    public final FrameLayout felicaSettings;
    @NonNull
    public final FrameLayout felicaSettingsForSpecific;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ImageButton imageBt;
    @NonNull
    public final ImageButton imageClose;
    @NonNull
    public final ImageButton imageFelica;
    @NonNull
    public final ImageButton imageFelicaForSpecific;
    @NonNull
    public final ImageButton imageLoc;
    @NonNull
    public final ImageButton imageNotify;
    @NonNull
    public final ImageButton imageWifi;
    @NonNull
    public final FrameLayout locSettings;
    @NonNull
    public final FrameLayout notifySettings;
    // variables
    @Nullable
    private OnClickListenerImpl mBlueToothBtnClickListener;
    @Nullable
    private OnClickListenerImpl3 mWiFiBtnClickListener;
    /**
     * Unlike the SettingButton fields, the fragment is never registered for change callbacks. Only
     * a call to setDevicesetting (bit 0x40) or a full refresh rebinds the click listeners.
     */
    @Nullable
    private DeviceSettingFragment mDevicesetting;
    @Nullable
    private OnClickListenerImpl1 mFelicaBtnForSpecificClickListener;
    @Nullable
    private OnClickListenerImpl6 mFelicaBtnClickListener;
    @Nullable
    private OnClickListenerImpl4 mLocationBtnClickListener;
    @Nullable
    private OnClickListenerImpl2 mNextBtnClickListener;
    @Nullable
    private OnClickListenerImpl5 mNotifyBtnClickListener;
    /**
     * Each model may be null. A null model makes executeBindings write the default locals (0 or
     * null) to its whole row instead of skipping it.
     */
    @Nullable
    private SettingButton mBluetoothbutton;
    @Nullable
    private SettingButton mFelicabutton;
    @Nullable
    private SettingButton mFelicabuttonforspecific;
    @Nullable
    private SettingButton mNotificationbutton, mLocationbutton;
    @Nullable
    private SettingButton mWifibutton;

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView subscript;
    @NonNull
    public final TextView textBt;
    @NonNull
    public final TextView textClose;
    @NonNull
    public final TextView textFelica;
    @NonNull
    public final TextView textFelicaForSpecific;
    @NonNull
    public final TextView textLoc;
    @NonNull
    public final TextView textNotify;
    @NonNull
    public final TextView textWifi;
    @NonNull
    public final TextView title;
    @NonNull
    public final FrameLayout wifiSettings;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentInitSettingBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the number of observable slots. It matches registration ids 0 to 5, which the six
        // SettingButton setters use and onFieldChange switches on.
        super(bindingComponent, root, 6);
        // Walks the view tree once and returns 26 views in fixed slots: 0 to 19 from binding tags
        // in the layout, 20 to 25 from the id table above. Every cast below depends on this slot
        // order matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btSettings = (FrameLayout) bindings[4];
        // Clearing the tag removes the binding marker so the view's tag is free. For the image
        // buttons it is later overwritten with the model's tag in executeBindings.
        this.btSettings.setTag(null);
        // Views from the id table carry no binding marker, so their tags are not cleared.
        this.closeSettings = (FrameLayout) bindings[24];
        this.felicaSettings = (FrameLayout) bindings[13];
        this.felicaSettings.setTag(null);
        this.felicaSettingsForSpecific = (FrameLayout) bindings[16];
        this.felicaSettingsForSpecific.setTag(null);
        this.frameLayout2 = (FrameLayout) bindings[20];
        this.imageBt = (ImageButton) bindings[5];
        this.imageBt.setTag(null);
        this.imageClose = (ImageButton) bindings[19];
        this.imageClose.setTag(null);
        this.imageFelica = (ImageButton) bindings[14];
        this.imageFelica.setTag(null);
        this.imageFelicaForSpecific = (ImageButton) bindings[17];
        this.imageFelicaForSpecific.setTag(null);
        this.imageLoc = (ImageButton) bindings[11];
        this.imageLoc.setTag(null);
        this.imageNotify = (ImageButton) bindings[2];
        this.imageNotify.setTag(null);
        this.imageWifi = (ImageButton) bindings[8];
        this.imageWifi.setTag(null);
        this.locSettings = (FrameLayout) bindings[10];
        this.locSettings.setTag(null);
        this.notifySettings = (FrameLayout) bindings[1];
        this.notifySettings.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.scrollView = (ScrollView) bindings[21];
        this.subscript = (TextView) bindings[23];
        this.textBt = (TextView) bindings[6];
        this.textBt.setTag(null);
        this.textClose = (TextView) bindings[25];
        this.textFelica = (TextView) bindings[15];
        this.textFelica.setTag(null);
        this.textFelicaForSpecific = (TextView) bindings[18];
        this.textFelicaForSpecific.setTag(null);
        this.textLoc = (TextView) bindings[12];
        this.textLoc.setTag(null);
        this.textNotify = (TextView) bindings[3];
        this.textNotify.setTag(null);
        this.textWifi = (TextView) bindings[9];
        this.textWifi.setTag(null);
        this.title = (TextView) bindings[22];
        this.wifiSettings = (FrameLayout) bindings[7];
        this.wifiSettings.setTag(null);
        // Stores this binding on the root view so code holding only the view can look the binding
        // up again.
        setRootTag(root);
        // No setter has run yet, so this schedules a first pass that writes every bound view,
        // including null listeners when no fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier bits are dropped. This loses nothing, because
                // 0x2000000000 is part of every mask in executeBindings: on the next pass every
                // getter is read and every view write runs.
                mDirtyFlags = 0x2000000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the refresh bit left by invalidateAll, until
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable id to its typed setter. It returns false for an id this layout
        // does not use. A value of the wrong type fails the cast with a ClassCastException before
        // anything is stored.
        boolean variableSet = true;
        if (BR.notificationbutton == variableId) {
            setNotificationbutton((SettingButton) variable);
        } else if (BR.locationbutton == variableId) {
            setLocationbutton((SettingButton) variable);
        } else if (BR.bluetoothbutton == variableId) {
            setBluetoothbutton((SettingButton) variable);
        } else if (BR.felicabutton == variableId) {
            setFelicabutton((SettingButton) variable);
        } else if (BR.devicesetting == variableId) {
            setDevicesetting((DeviceSettingFragment) variable);
        } else if (BR.wifibutton == variableId) {
            setWifibutton((SettingButton) variable);
        } else if (BR.felicabuttonforspecific == variableId) {
            setFelicabuttonforspecific((SettingButton) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotificationbutton(@Nullable SettingButton notificationbutton) {
        // Moves the property-change listener in slot 0 from the previous model to this one, or
        // removes it for null. Later property changes on the model then arrive in onFieldChange as
        // case 0.
        updateRegistration(0, notificationbutton);
        this.mNotificationbutton = notificationbutton;
        synchronized(this) {
            // Whole-object bit: every notification mask in executeBindings includes 0x1. So after
            // a new model, all five of the row's properties are read and written again, not only
            // the ones that differ.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the variable itself changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.notificationbutton);
        super.requestRebind();
    }
    @Nullable
    public SettingButton getNotificationbutton() {
        return mNotificationbutton;
    }

    public void setLocationbutton(@Nullable SettingButton locationbutton) {
        // Same sequence as setNotificationbutton, using slot 1 and whole-object bit 0x2.
        updateRegistration(1, locationbutton);
        this.mLocationbutton = locationbutton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.locationbutton);
        super.requestRebind();
    }
    @Nullable
    public SettingButton getLocationbutton() {
        return mLocationbutton;
    }

    public void setBluetoothbutton(@Nullable SettingButton bluetoothbutton) {
        // Slot 2 and whole-object bit 0x4 feed the bluetooth row: btSettings, imageBt and textBt.
        updateRegistration(2, bluetoothbutton);
        this.mBluetoothbutton = bluetoothbutton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bluetoothbutton);
        super.requestRebind();
    }
    @Nullable
    public SettingButton getBluetoothbutton() {
        return mBluetoothbutton;
    }

    public void setFelicabutton(@Nullable SettingButton felicabutton) {
        // Slot 3 and whole-object bit 0x8 feed felicaSettings, imageFelica and textFelica.
        updateRegistration(3, felicabutton);
        this.mFelicabutton = felicabutton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.felicabutton);
        super.requestRebind();
    }
    @Nullable
    public SettingButton getFelicabutton() {
        return mFelicabutton;
    }

    public void setDevicesetting(@Nullable DeviceSettingFragment devicesetting) {
        // No updateRegistration here, because the fragment is not observed. Its bit 0x40 only
        // drives the click-listener block, so changes inside the fragment never trigger a rebind
        // by themselves.
        this.mDevicesetting = devicesetting;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.devicesetting);
        super.requestRebind();
    }
    @Nullable
    public DeviceSettingFragment getDevicesetting() {
        return mDevicesetting;
    }

    public void setWifibutton(@Nullable SettingButton wifibutton) {
        // Slot 4 pairs with bit 0x10. The slot numbers follow the model order, while 0x40 belongs
        // to the fragment rather than a seventh model.
        updateRegistration(4, wifibutton);
        this.mWifibutton = wifibutton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.wifibutton);
        super.requestRebind();
    }
    @Nullable
    public SettingButton getWifibutton() {
        return mWifibutton;
    }

    public void setFelicabuttonforspecific(@Nullable SettingButton felicabuttonforspecific) {
        // Slot 5 and whole-object bit 0x20 feed felicaSettingsForSpecific, imageFelicaForSpecific
        // and textFelicaForSpecific.
        updateRegistration(5, felicabuttonforspecific);
        this.mFelicabuttonforspecific = felicabuttonforspecific;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.felicabuttonforspecific);
        super.requestRebind();
    }
    @Nullable
    public SettingButton getFelicabuttonforspecific() {
        return mFelicabuttonforspecific;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so these case numbers must stay
        // in step with the setters. A true result means a bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeNotificationbutton((SettingButton) object, fieldId);
            case 1 :
                return onChangeLocationbutton((SettingButton) object, fieldId);
            case 2 :
                return onChangeBluetoothbutton((SettingButton) object, fieldId);
            case 3 :
                return onChangeFelicabutton((SettingButton) object, fieldId);
            case 4 :
                return onChangeWifibutton((SettingButton) object, fieldId);
            case 5 :
                return onChangeFelicabuttonforspecific((SettingButton) object, fieldId);
        }
        // An unknown slot reports no change, so nothing is rebound.
        return false;
    }
    /**
     * Turns one changed property id into its own dirty bit, so the next pass touches only that
     * view. For example, BR.text sets 0x400, which passes the 0x2000000f81 group check and the
     * 0x2000000401 check, so only textNotify receives new text.
     */
    private boolean onChangeNotificationbutton(SettingButton notificationbutton, int fieldId) {
        // BR._all means the whole object changed, so it reuses the same bit as
        // setNotificationbutton.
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
        // Any other property id on the model is not bound in this class, so it returns false and
        // no bit is set.
        return false;
    }
    /**
     * Same mapping as the notification handler, moved to bits 0x1000 through 0x10000 for
     * visibility, image, tag, text and textColor.
     */
    private boolean onChangeLocationbutton(SettingButton locationbutton, int fieldId) {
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
     * Bluetooth properties use bits 0x20000 through 0x200000 in the same order.
     */
    private boolean onChangeBluetoothbutton(SettingButton bluetoothbutton, int fieldId) {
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
     * Felica properties use bits 0x400000 through 0x4000000 in the same order.
     */
    private boolean onChangeFelicabutton(SettingButton felicabutton, int fieldId) {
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
     * Wifi properties use bits 0x8000000 through 0x80000000. The L suffix matters from here on,
     * because 0x80000000 is past the int range and would otherwise be a negative int.
     */
    private boolean onChangeWifibutton(SettingButton wifibutton, int fieldId) {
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
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last five property bits, 0x100000000 through 0x1000000000, sit just below the refresh
     * bit 0x2000000000. Adding a property would need bits above it, and a long has room only up to
     * bit 63.
     */
    private boolean onChangeFelicabuttonforspecific(SettingButton felicabuttonforspecific, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives during this pass then sets
        // fresh bits for the next pass instead of being wiped out when the pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to 0 or null and are written as they are when a model is null. For
        // example, visibility 0 is View.VISIBLE and text color 0 is a fully transparent color.
        int bluetoothbuttonVisibility = 0;
        String wifibuttonText = null;
        Drawable wifibuttonImage = null;
        int notifybuttonTextColor = 0;
        String bluetoothbuttonTag = null;
        // Fields are copied to locals once, so a setter called mid-pass does not mix two models
        // into one row.
        SettingButton notificationbutton = mNotificationbutton;
        String bluetoothbuttonText = null;
        SettingButton locationbutton = mLocationbutton;
        int felicabuttonTextColor = 0;
        View.OnClickListener blueToothBtnClickListener = null;
        View.OnClickListener felicaBtnForSpecificClickListener = null;
        int felicabuttonVisibility = 0;
        String felicabuttonforspecificText = null;
        int felicabuttonforspecificTextColor = 0;
        String felicabuttonforspecificTag = null;
        SettingButton bluetoothbutton = mBluetoothbutton;
        SettingButton felicabutton = mFelicabutton;
        Drawable notifybuttonImage = null;
        String wifibuttonTag = null;
        int bluetoothbuttonTextColor = 0;
        View.OnClickListener nextBtnClickListener = null;
        String notifybuttonTag = null;
        int locationbuttonTextColor = 0;
        View.OnClickListener wiFiBtnClickListener = null;
        View.OnClickListener locationBtnClickListener = null;
        int locationbuttonVisibility = 0;
        String locationbuttonTag = null;
        String felicabuttonText = null;
        int felicabuttonforspecificVisibility = 0;
        Drawable felicabuttonforspecificImage = null;
        String locationbuttonText = null;
        int wifibuttonVisibility = 0;
        int notifybuttonVisibility = 0;
        DeviceSettingFragment devicesetting = mDevicesetting;
        String felicabuttonTag = null;
        Drawable locationbuttonImage = null;
        View.OnClickListener notifyBtnClickListener = null;
        String notifybuttonText = null;
        Drawable bluetoothbuttonImage = null;
        SettingButton wifibutton = mWifibutton;
        View.OnClickListener felicaBtnClickListener = null;
        int wifibuttonTextColor = 0;
        Drawable felicabuttonImage = null;
        SettingButton felicabuttonforspecific = mFelicabuttonforspecific;

        // Group check: 0x2000000f81 is the refresh bit, the whole-model bit 0x1 and the property
        // bits 0x80 to 0x800. It skips every notification getter when none of them is set.
        if ((dirtyFlags & 0x2000000f81L) != 0) {
            // Each inner mask is refresh bit plus model bit plus one property bit. A setter or
            // full refresh therefore reads all five getters, while a single property change reads
            // just one.
            if ((dirtyFlags & 0x2000000801L) != 0 && notificationbutton != null) {
                // read notificationbutton.textColor
                notifybuttonTextColor = notificationbutton.getTextColor();
            }
            if ((dirtyFlags & 0x2000000101L) != 0 && notificationbutton != null) {
                // read notificationbutton.image
                notifybuttonImage = notificationbutton.getImage();
            }
            if ((dirtyFlags & 0x2000000201L) != 0 && notificationbutton != null) {
                // read notificationbutton.tag
                notifybuttonTag = notificationbutton.getTag();
            }
            if ((dirtyFlags & 0x2000000081L) != 0 && notificationbutton != null) {
                // read notificationbutton.visibility
                notifybuttonVisibility = notificationbutton.getVisibility();
            }
            if ((dirtyFlags & 0x2000000401L) != 0 && notificationbutton != null) {
                // read notificationbutton.text
                notifybuttonText = notificationbutton.getText();
            }
        }
        // 0x200001f002 is the refresh bit, bit 0x2 and the location property bits 0x1000 to
        // 0x10000. For example, a visibility-only change (0x1000) reaches only the getVisibility
        // read below.
        if ((dirtyFlags & 0x200001f002L) != 0) {
            if ((dirtyFlags & 0x2000010002L) != 0 && locationbutton != null) {
                // read locationbutton.textColor
                locationbuttonTextColor = locationbutton.getTextColor();
            }
            if ((dirtyFlags & 0x2000001002L) != 0 && locationbutton != null) {
                // read locationbutton.visibility
                locationbuttonVisibility = locationbutton.getVisibility();
            }
            if ((dirtyFlags & 0x2000004002L) != 0 && locationbutton != null) {
                // read locationbutton.tag
                locationbuttonTag = locationbutton.getTag();
            }
            if ((dirtyFlags & 0x2000008002L) != 0 && locationbutton != null) {
                // read locationbutton.text
                locationbuttonText = locationbutton.getText();
            }
            if ((dirtyFlags & 0x2000002002L) != 0 && locationbutton != null) {
                // read locationbutton.image
                locationbuttonImage = locationbutton.getImage();
            }
        }
        // 0x20003e0004 combines the refresh bit, bit 0x4 and the bluetooth property bits 0x20000
        // to 0x200000.
        if ((dirtyFlags & 0x20003e0004L) != 0) {
            if ((dirtyFlags & 0x2000020004L) != 0 && bluetoothbutton != null) {
                // read bluetoothbutton.visibility
                bluetoothbuttonVisibility = bluetoothbutton.getVisibility();
            }
            if ((dirtyFlags & 0x2000080004L) != 0 && bluetoothbutton != null) {
                // read bluetoothbutton.tag
                bluetoothbuttonTag = bluetoothbutton.getTag();
            }
            if ((dirtyFlags & 0x2000100004L) != 0 && bluetoothbutton != null) {
                // read bluetoothbutton.text
                bluetoothbuttonText = bluetoothbutton.getText();
            }
            if ((dirtyFlags & 0x2000200004L) != 0 && bluetoothbutton != null) {
                // read bluetoothbutton.textColor
                bluetoothbuttonTextColor = bluetoothbutton.getTextColor();
            }
            if ((dirtyFlags & 0x2000040004L) != 0 && bluetoothbutton != null) {
                // read bluetoothbutton.image
                bluetoothbuttonImage = bluetoothbutton.getImage();
            }
        }
        // 0x2007c00008 combines the refresh bit, bit 0x8 and the felica property bits 0x400000 to
        // 0x4000000.
        if ((dirtyFlags & 0x2007c00008L) != 0) {
            if ((dirtyFlags & 0x2004000008L) != 0 && felicabutton != null) {
                // read felicabutton.textColor
                felicabuttonTextColor = felicabutton.getTextColor();
            }
            if ((dirtyFlags & 0x2000400008L) != 0 && felicabutton != null) {
                // read felicabutton.visibility
                felicabuttonVisibility = felicabutton.getVisibility();
            }
            if ((dirtyFlags & 0x2002000008L) != 0 && felicabutton != null) {
                // read felicabutton.text
                felicabuttonText = felicabutton.getText();
            }
            if ((dirtyFlags & 0x2001000008L) != 0 && felicabutton != null) {
                // read felicabutton.tag
                felicabuttonTag = felicabutton.getTag();
            }
            if ((dirtyFlags & 0x2000800008L) != 0 && felicabutton != null) {
                // read felicabutton.image
                felicabuttonImage = felicabutton.getImage();
            }
        }
        // Runs on refresh or setDevicesetting. With a null fragment every listener local stays
        // null, and the writes below then remove the click listeners from all seven image buttons.
        if ((dirtyFlags & 0x2000000040L) != 0) {
                // Reuses each cached listener and points it at the current fragment. setValue
                // returns the listener itself here, because the fragment was just checked to be
                // non-null.
                if (devicesetting != null) {
                    // read devicesetting::onClickBlueToothBtn
                    blueToothBtnClickListener = (((mBlueToothBtnClickListener == null) ? (mBlueToothBtnClickListener = new OnClickListenerImpl()) : mBlueToothBtnClickListener).setValue(devicesetting));
                    // read devicesetting::onClickFelicaBtnForSpecific
                    felicaBtnForSpecificClickListener = (((mFelicaBtnForSpecificClickListener == null) ? (mFelicaBtnForSpecificClickListener = new OnClickListenerImpl1()) : mFelicaBtnForSpecificClickListener).setValue(devicesetting));
                    // read devicesetting::onClickNextBtn
                    nextBtnClickListener = (((mNextBtnClickListener == null) ? (mNextBtnClickListener = new OnClickListenerImpl2()) : mNextBtnClickListener).setValue(devicesetting));
                    // read devicesetting::onClickWiFiBtn
                    wiFiBtnClickListener = (((mWiFiBtnClickListener == null) ? (mWiFiBtnClickListener = new OnClickListenerImpl3()) : mWiFiBtnClickListener).setValue(devicesetting));
                    // read devicesetting::onClickLocationBtn
                    locationBtnClickListener = (((mLocationBtnClickListener == null) ? (mLocationBtnClickListener = new OnClickListenerImpl4()) : mLocationBtnClickListener).setValue(devicesetting));
                    // read devicesetting::onClickNotifyBtn
                    notifyBtnClickListener = (((mNotifyBtnClickListener == null) ? (mNotifyBtnClickListener = new OnClickListenerImpl5()) : mNotifyBtnClickListener).setValue(devicesetting));
                    // read devicesetting::onClickFelicaBtn
                    felicaBtnClickListener = (((mFelicaBtnClickListener == null) ? (mFelicaBtnClickListener = new OnClickListenerImpl6()) : mFelicaBtnClickListener).setValue(devicesetting));
                }
        }
        // 0x20f8000010 combines the refresh bit, bit 0x10 and the wifi property bits 0x8000000 to
        // 0x80000000.
        if ((dirtyFlags & 0x20f8000010L) != 0) {
            if ((dirtyFlags & 0x2040000010L) != 0 && wifibutton != null) {
                // read wifibutton.text
                wifibuttonText = wifibutton.getText();
            }
            if ((dirtyFlags & 0x2010000010L) != 0 && wifibutton != null) {
                // read wifibutton.image
                wifibuttonImage = wifibutton.getImage();
            }
            if ((dirtyFlags & 0x2020000010L) != 0 && wifibutton != null) {
                // read wifibutton.tag
                wifibuttonTag = wifibutton.getTag();
            }
            if ((dirtyFlags & 0x2008000010L) != 0 && wifibutton != null) {
                // read wifibutton.visibility
                wifibuttonVisibility = wifibutton.getVisibility();
            }
            if ((dirtyFlags & 0x2080000010L) != 0 && wifibutton != null) {
                // read wifibutton.textColor
                wifibuttonTextColor = wifibutton.getTextColor();
            }
        }
        // 0x3f00000020 combines the refresh bit, bit 0x20 and the property bits 0x100000000 to
        // 0x1000000000. The leading 3 comes from the refresh bit plus the textColor bit.
        if ((dirtyFlags & 0x3f00000020L) != 0) {
            if ((dirtyFlags & 0x2800000020L) != 0 && felicabuttonforspecific != null) {
                // read felicabuttonforspecific.text
                felicabuttonforspecificText = felicabuttonforspecific.getText();
            }
            if ((dirtyFlags & 0x3000000020L) != 0 && felicabuttonforspecific != null) {
                // read felicabuttonforspecific.textColor
                felicabuttonforspecificTextColor = felicabuttonforspecific.getTextColor();
            }
            if ((dirtyFlags & 0x2400000020L) != 0 && felicabuttonforspecific != null) {
                // read felicabuttonforspecific.tag
                felicabuttonforspecificTag = felicabuttonforspecific.getTag();
            }
            if ((dirtyFlags & 0x2100000020L) != 0 && felicabuttonforspecific != null) {
                // read felicabuttonforspecific.visibility
                felicabuttonforspecificVisibility = felicabuttonforspecific.getVisibility();
            }
            if ((dirtyFlags & 0x2200000020L) != 0 && felicabuttonforspecific != null) {
                // read felicabuttonforspecific.image
                felicabuttonforspecificImage = felicabuttonforspecific.getImage();
            }
        }
        // Write phase: each view write uses the same mask as the read that fed it. A value is
        // therefore only written in a pass where it was also read, never as a stale default.
        if ((dirtyFlags & 0x2000020004L) != 0) {
            this.btSettings.setVisibility(bluetoothbuttonVisibility);
        }
        if ((dirtyFlags & 0x2000400008L) != 0) {
            this.felicaSettings.setVisibility(felicabuttonVisibility);
        }
        if ((dirtyFlags & 0x2100000020L) != 0) {
            this.felicaSettingsForSpecific.setVisibility(felicabuttonforspecificVisibility);
        }
        // imageClose is wired to onClickNextBtn. The other six image buttons go to the handler
        // named after their own row.
        if ((dirtyFlags & 0x2000000040L) != 0) {
            this.imageBt.setOnClickListener(blueToothBtnClickListener);
            this.imageClose.setOnClickListener(nextBtnClickListener);
            this.imageFelica.setOnClickListener(felicaBtnClickListener);
            this.imageFelicaForSpecific.setOnClickListener(felicaBtnForSpecificClickListener);
            this.imageLoc.setOnClickListener(locationBtnClickListener);
            this.imageNotify.setOnClickListener(notifyBtnClickListener);
            this.imageWifi.setOnClickListener(wiFiBtnClickListener);
        }
        if ((dirtyFlags & 0x2000040004L) != 0) {
            // The drawable adapter passes the value straight to the image button, so a null image
            // from a null model clears the button's picture.
            ImageViewBindingAdapter.setImageDrawable(this.imageBt, bluetoothbuttonImage);
        }
        if ((dirtyFlags & 0x2000080004L) != 0) {
            // Puts the model's tag on the image button itself. The fragment handler receives this
            // view on click and can read the tag from it.
            this.imageBt.setTag(bluetoothbuttonTag);
        }
        if ((dirtyFlags & 0x2000800008L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageFelica, felicabuttonImage);
        }
        if ((dirtyFlags & 0x2001000008L) != 0) {
            this.imageFelica.setTag(felicabuttonTag);
        }
        if ((dirtyFlags & 0x2200000020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageFelicaForSpecific, felicabuttonforspecificImage);
        }
        if ((dirtyFlags & 0x2400000020L) != 0) {
            this.imageFelicaForSpecific.setTag(felicabuttonforspecificTag);
        }
        if ((dirtyFlags & 0x2000002002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageLoc, locationbuttonImage);
        }
        if ((dirtyFlags & 0x2000004002L) != 0) {
            this.imageLoc.setTag(locationbuttonTag);
        }
        if ((dirtyFlags & 0x2000000101L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageNotify, notifybuttonImage);
        }
        if ((dirtyFlags & 0x2000000201L) != 0) {
            this.imageNotify.setTag(notifybuttonTag);
        }
        if ((dirtyFlags & 0x2010000010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageWifi, wifibuttonImage);
        }
        if ((dirtyFlags & 0x2020000010L) != 0) {
            this.imageWifi.setTag(wifibuttonTag);
        }
        // Visibility goes on the row container, so hiding it also hides the image button and text
        // inside that row.
        if ((dirtyFlags & 0x2000001002L) != 0) {
            this.locSettings.setVisibility(locationbuttonVisibility);
        }
        if ((dirtyFlags & 0x2000000081L) != 0) {
            this.notifySettings.setVisibility(notifybuttonVisibility);
        }
        if ((dirtyFlags & 0x2000100004L) != 0) {
            // The text adapter skips setText when the new text has the same contents as the
            // current text, so a full refresh with unchanged text does not reset the view.
            TextViewBindingAdapter.setText(this.textBt, bluetoothbuttonText);
        }
        if ((dirtyFlags & 0x2000200004L) != 0) {
            // Takes an ARGB int as it is, so a null model leaves the label transparent rather than
            // at its layout color.
            this.textBt.setTextColor(bluetoothbuttonTextColor);
        }
        if ((dirtyFlags & 0x2002000008L) != 0) {
            TextViewBindingAdapter.setText(this.textFelica, felicabuttonText);
        }
        if ((dirtyFlags & 0x2004000008L) != 0) {
            this.textFelica.setTextColor(felicabuttonTextColor);
        }
        if ((dirtyFlags & 0x2800000020L) != 0) {
            TextViewBindingAdapter.setText(this.textFelicaForSpecific, felicabuttonforspecificText);
        }
        if ((dirtyFlags & 0x3000000020L) != 0) {
            this.textFelicaForSpecific.setTextColor(felicabuttonforspecificTextColor);
        }
        if ((dirtyFlags & 0x2000008002L) != 0) {
            TextViewBindingAdapter.setText(this.textLoc, locationbuttonText);
        }
        if ((dirtyFlags & 0x2000010002L) != 0) {
            this.textLoc.setTextColor(locationbuttonTextColor);
        }
        if ((dirtyFlags & 0x2000000401L) != 0) {
            TextViewBindingAdapter.setText(this.textNotify, notifybuttonText);
        }
        if ((dirtyFlags & 0x2000000801L) != 0) {
            this.textNotify.setTextColor(notifybuttonTextColor);
        }
        if ((dirtyFlags & 0x2040000010L) != 0) {
            TextViewBindingAdapter.setText(this.textWifi, wifibuttonText);
        }
        if ((dirtyFlags & 0x2080000010L) != 0) {
            this.textWifi.setTextColor(wifibuttonTextColor);
        }
        // Last write of the pass. Nothing here touches title, subscript, scrollView or the close
        // row, which keep their layout values.
        if ((dirtyFlags & 0x2008000010L) != 0) {
            this.wifiSettings.setVisibility(wifibuttonVisibility);
        }
    }
    @NonNull
    public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_init_setting into root, attaching it only when attachToRoot is true,
        // and returns the binding for the new views.
        return DataBindingUtil.<FragmentInitSettingBinding>inflate(inflater, R.layout.fragment_init_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInitSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container. The new view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_init_setting, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentInitSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentInitSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout. The root must carry this exact tag,
        // otherwise the slot casts in the constructor would meet the wrong views.
        if (!"layout/fragment_init_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInitSettingBinding(bindingComponent, view);
    }
    /**
     * Holds the fragment to call. setValue returns null for a null fragment, so no listener is
     * attached and onClick never runs with a null value.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DeviceSettingFragment value;
        public OnClickListenerImpl setValue(DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view, imageBt, on to the fragment.
            this.value.onClickBlueToothBtn(arg0);
        }
    }
    /**
     * Bound to imageFelica. Like the other listeners it is re-pointed rather than recreated when
     * the fragment changes.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private DeviceSettingFragment value;
        public OnClickListenerImpl6 setValue(DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked imageFelica to the fragment.
            this.value.onClickFelicaBtn(arg0);
        }
    }
    /**
     * Bound to imageFelicaForSpecific.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private DeviceSettingFragment value;
        public OnClickListenerImpl1 setValue(DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked imageFelicaForSpecific to the fragment.
            this.value.onClickFelicaBtnForSpecific(arg0);
        }
    }
    /**
     * Bound to imageLoc.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private DeviceSettingFragment value;
        public OnClickListenerImpl4 setValue(DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked imageLoc to the fragment.
            this.value.onClickLocationBtn(arg0);
        }
    }
    /**
     * Bound to imageClose rather than to any settings row.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private DeviceSettingFragment value;
        public OnClickListenerImpl2 setValue(DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked imageClose to the fragment's next-button handler.
            this.value.onClickNextBtn(arg0);
        }
    }
    /**
     * Bound to imageNotify.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private DeviceSettingFragment value;
        public OnClickListenerImpl5 setValue(DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked imageNotify to the fragment.
            this.value.onClickNotifyBtn(arg0);
        }
    }
    /**
     * Bound to imageWifi.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private DeviceSettingFragment value;
        public OnClickListenerImpl3 setValue(DeviceSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked imageWifi to the fragment.
            this.value.onClickWiFiBtn(arg0);
        }
    }
}
