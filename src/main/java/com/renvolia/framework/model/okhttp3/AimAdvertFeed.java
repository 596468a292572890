package com.renvolia.framework.model.okhttp3;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * A pre-roll advert response (VAST XML). Notifies the observers with the URL of the advert's
 * first media file, or with null when it has none, or with the Exception when it can't be read.
 */
public class AimAdvertFeed extends Feed {

    private String preRollUrl;

    @Override
    public void parseData(InputStream inStream) {
        String mediaUrl = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inStream, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT && mediaUrl == null; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "MediaFile".equals(parser.getName())) {
                    mediaUrl = parser.nextText().trim();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            setChanged();
            notifyObservers(e);
            return;
        }
        preRollUrl = mediaUrl;
        setChanged();
        notifyObservers(preRollUrl);
    }

    public String getPreRollUrl() {
        return preRollUrl;
    }
}
