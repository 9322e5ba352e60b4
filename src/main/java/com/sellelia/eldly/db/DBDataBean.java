/*
 * Room entity and Parcelable for one stored sample. Room fills rows through the public no-argument
 * constructor and the public fields, while the Parcel constructor and writeToParcel copy every
 * field in one fixed order. Every value except id is a String, so callers convert numbers before
 * storing them.
 */
package com.sellelia.eldly.db;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One stored ring sample of a training, kept until the training uploads it. Parcelable so a
 * list of rows can travel in a Bundle.
 */
@Entity
public class DBDataBean implements Parcelable {
    /**
     * Left at 0, Room assigns a new id on insert; inserting an id that already exists fails with a
     * constraint error.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * The column DbDataDao.getBasicData filters on.
     */
    public String sn;
    public String token;
    public String amp;
    public String line;
    public String line_med;
    public String intense;
    public String delta;
    public String theta;
    public String low_alpha;
    public String high_alpha;
    public String low_beta;
    public String high_beta;
    public String delta_basic;
    public String theta_basic;
    public String low_alpha_basic;
    public String high_alpha_basic;
    public String low_beta_basic;
    public String high_beta_basic;
    public String low_gamma_basic;
    public String middle_gamma_basic;
    public String extend1;
    public String extend2;
    public String extend3;

    public DBDataBean() {
    }

    @Ignore
    protected DBDataBean(Parcel in) {
        // Reads must match writeToParcel field for field; a new field has to go in at the same
        // position in both, or every later field is read shifted by one.
        id = in.readInt();
        sn = in.readString();
        token = in.readString();
        amp = in.readString();
        line = in.readString();
        line_med = in.readString();
        intense = in.readString();
        delta = in.readString();
        theta = in.readString();
        low_alpha = in.readString();
        high_alpha = in.readString();
        low_beta = in.readString();
        high_beta = in.readString();
        delta_basic = in.readString();
        theta_basic = in.readString();
        low_alpha_basic = in.readString();
        high_alpha_basic = in.readString();
        low_beta_basic = in.readString();
        high_beta_basic = in.readString();
        low_gamma_basic = in.readString();
        middle_gamma_basic = in.readString();
        extend1 = in.readString();
        extend2 = in.readString();
        extend3 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeString accepts null, and readString returns it as null.
        dest.writeString(sn);
        dest.writeString(token);
        dest.writeString(amp);
        dest.writeString(line);
        dest.writeString(line_med);
        dest.writeString(intense);
        dest.writeString(delta);
        dest.writeString(theta);
        dest.writeString(low_alpha);
        dest.writeString(high_alpha);
        dest.writeString(low_beta);
        dest.writeString(high_beta);
        dest.writeString(delta_basic);
        dest.writeString(theta_basic);
        dest.writeString(low_alpha_basic);
        dest.writeString(high_alpha_basic);
        dest.writeString(low_beta_basic);
        dest.writeString(high_beta_basic);
        dest.writeString(low_gamma_basic);
        dest.writeString(middle_gamma_basic);
        dest.writeString(extend1);
        dest.writeString(extend2);
        dest.writeString(extend3);
    }

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Parcel and Bundle use this to rebuild rows; newArray supplies the typed arrays they need.
     */
    public static final Creator<DBDataBean> CREATOR = new Creator<DBDataBean>() {
        @Override
        public DBDataBean createFromParcel(Parcel in) {
            return new DBDataBean(in);
        }

        @Override
        public DBDataBean[] newArray(int size) {
            return new DBDataBean[size];
        }
    };
}
