/*
 * Carries a push message id, an array of button URLs and a change-shop message between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the three
 * fields in the same order.
 */
package com.velnobex.peace.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class PushParams implements Parcelable{

    private String pushMsgId = null;
    private String[] pushBtnUrl = null;
    private String pushMsgChangeSp = null;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: string, string array,
     * string. Reordering either side would put values into the wrong fields. createStringArray
     * returns null when a null array was written.
     */
    protected PushParams(Parcel in) {
        this.pushMsgId = in.readString();
        this.pushBtnUrl = in.createStringArray();
        this.pushMsgChangeSp = in.readString();
    }

    public PushParams(String pushMsgId,String[] pushBtnUrl, String pushMsgChangeSp) {
        super();
        this.pushMsgId = pushMsgId;
        this.pushBtnUrl = pushBtnUrl;
        this.pushMsgChangeSp = pushMsgChangeSp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pushMsgId);
        dest.writeStringArray(this.pushBtnUrl);
        dest.writeString(this.pushMsgChangeSp);
    }

    /**
     * The Parcelable contract requires this field; the framework uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<PushParams> CREATOR = new Creator<PushParams>() {
        @Override
        public PushParams createFromParcel(Parcel in) {
            return new PushParams(in);
        }

        @Override
        public PushParams[] newArray(int size) {
            return new PushParams[size];
        }
    };

    public String getPushMsgId() { return pushMsgId; }
    public String[] getPushBtnUrl() { return pushBtnUrl; }
    public String getPushMsgChangeSp() { return pushMsgChangeSp; }
}
