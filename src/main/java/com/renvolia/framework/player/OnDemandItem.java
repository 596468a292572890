/*
 * Holds one playable item as public mutable fields: title, description, high- and low-quality
 * URLs, image URL, local file Uri, mime type and cast extras. The item travels two ways. Through a
 * Parcel, writeToParcel and the CREATOR-backed constructor carry only six strings in a fixed
 * order. Through Java serialization, writeObject and readObject also keep imageUrl, the file Uri
 * and the metadata map. Equality and hashing use only id, title, description and the two URLs.
 */
package com.renvolia.framework.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class OnDemandItem implements Parcelable, Serializable {

    // region FIELDS

    /** The {@link OnDemandItem} id */
    public String id = null;

    /** The {@link OnDemandItem} title */
    public String title = null;

    /** The {@link OnDemandItem} description */
    public String description = null;

    /** The {@link OnDemandItem} high quality URL */
    public String hqUrl = null;

    /** The {@link OnDemandItem} low quality URL */
    public String lqUrl = null;

    /** The {@link OnDemandItem} image url */
    public String imageUrl = null;

    /** The {@link OnDemandItem} fileUri */
    public Uri fileUri = null;

    /**
     * The {@link OnDemandItem} mime Type
     */
    public String mimeType = "audio/mpg";

    /**
     * Marked transient and left out of writeToParcel, so this JSON object survives neither
     * serialization nor parcelling and is null on any rebuilt copy.
     */
    public transient JSONObject chromecastCustomData;
    public HashMap<String, String> chromecastCustomMetadata;

    // endregion

    // region CONSTRUCTORS

    public OnDemandItem(@NonNull final String title, @Nullable final String description, @NonNull final String hqUrl, @Nullable final String imageUrl, @Nullable final String mimeType) {
        this.title = title;
        this.description = description;
        this.hqUrl = hqUrl;
        // With no separate low-quality URL given, lqUrl reuses hqUrl, so both quality slots point
        // at the same stream for items built here.
        this.lqUrl = hqUrl;
        this.imageUrl = imageUrl;
        // A null mimeType keeps the audio/mpg default instead of clearing it.
        if (mimeType != null) this.mimeType = mimeType;
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them, so changing one side
     * alone shifts every later field. imageUrl, fileUri and both cast fields stay null, and a null
     * mimeType written out comes back null, replacing the default.
     */
    public OnDemandItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        hqUrl = in.readString();
        lqUrl = in.readString();
        mimeType = in.readString();
    }

    public OnDemandItem(@NonNull final String title, @Nullable final String description, @NonNull final String hqUrl, @NonNull final String lqUrl, @Nullable final String imageUrl, @Nullable final String mimeType) {
        this.title = title;
        this.description = description;
        this.hqUrl = hqUrl;
        this.lqUrl = lqUrl;
        this.imageUrl = imageUrl;
        if (mimeType != null) this.mimeType = mimeType;
    }


    public OnDemandItem() {
    }

    // endregion

    public static final Parcelable.Creator<OnDemandItem> CREATOR
            = new Parcelable.Creator<OnDemandItem>() {

        public OnDemandItem createFromParcel(Parcel in) {
            return new OnDemandItem(in);
        }

        public OnDemandItem[] newArray(int size) {
            return new OnDemandItem[size];
        }
    };

    public JSONObject getChromecastCustomData() {
        return chromecastCustomData;
    }

    public void setChromecastCustomData(JSONObject chromecastCustomData) {
        this.chromecastCustomData = chromecastCustomData;
    }

    public HashMap<String, String> getChromecastCustomMetadata() {
        return chromecastCustomMetadata;
    }

    public void setChromecastCustomMetadata(HashMap<String, String> chromecastCustomMetadata) {
        this.chromecastCustomMetadata = chromecastCustomMetadata;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(description);
        out.writeString(hqUrl);
        out.writeString(lqUrl);
        out.writeString(mimeType);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Uri is not Serializable, so fileUri is written as its string form after the fields.
        final ObjectOutputStream.PutField fields = out.putFields();
        fields.put("id", id);
        fields.put("title", title);
        fields.put("description", description);
        fields.put("hqUrl", hqUrl);
        fields.put("lqUrl", lqUrl);
        fields.put("imageUrl", imageUrl);
        // The fileUri slot is filled with null, so the stream never holds a Uri object.
        // chromecastCustomData is not named because put rejects any name that is not a
        // serializable field, and transient fields are not.
        fields.put("fileUri", null);
        fields.put("mimeType", mimeType);
        fields.put("chromecastCustomMetadata", chromecastCustomMetadata);
        out.writeFields();
        out.writeObject(fileUri != null ? fileUri.toString() : null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the fields written by writeFields, leaving fileUri null until the trailing
        // string is read.
        in.defaultReadObject();
        String uri = null;
        try {
            uri = (String) in.readObject();
        } catch (OptionalDataException e) {
            // Older streams carry no fileUri string.
        }
        fileUri = uri != null ? Uri.parse(uri) : null;
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final OnDemandItem that = (OnDemandItem) o;

        // imageUrl, mimeType, fileUri and the cast fields are ignored, so two items that differ
        // only in image or mime type compare equal.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (hqUrl != null ? !hqUrl.equals(that.hqUrl) : that.hqUrl != null) return false;
        return lqUrl != null ? lqUrl.equals(that.lqUrl) : that.lqUrl == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals, in the same order, folding each in with 31, so an
        // item with all five null hashes to 0. The fields are public and mutable, so changing one
        // while the item is a hash key changes its hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (hqUrl != null ? hqUrl.hashCode() : 0);
        result = 31 * result + (lqUrl != null ? lqUrl.hashCode() : 0);
        return result;
    }
}
