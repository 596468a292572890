package com.renvolia.framework.model.okhttp3;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's configuration, an XML document of sections holding keyed values:
 * <pre>
 * &lt;config&gt;
 *     &lt;urls&gt;&lt;apiUrl&gt;https://…&lt;/apiUrl&gt;&lt;/urls&gt;
 *     &lt;frequencies&gt;&lt;freq&gt;5A&lt;/freq&gt;&lt;freq&gt;5B&lt;/freq&gt;&lt;/frequencies&gt;
 * &lt;/config&gt;
 * </pre>
 * Values are read by section and key; a key given more than once is an array. Each document read
 * replaces the previous values and notifies the observers with this feed; one that can't be read
 * leaves them as they were and notifies the Exception.
 */
public class ConfigFeed extends Feed {

    private volatile Map<String, Map<String, List<String>>> sections = new LinkedHashMap<>();

    @Override
    public void parseData(InputStream inStream) {
        Map<String, Map<String, List<String>>> parsed = new LinkedHashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inStream, null);
            Map<String, List<String>> section = null;
            String key = null;
            StringBuilder text = new StringBuilder();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getDepth() == 2) {
                        section = parsed.get(parser.getName());
                        if (section == null) {
                            section = new LinkedHashMap<>();
                            parsed.put(parser.getName(), section);
                        }
                    } else if (parser.getDepth() == 3) {
                        key = parser.getName();
                        text.setLength(0);
                    }
                } else if (event == XmlPullParser.TEXT && key != null) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == 3 && section != null) {
                    List<String> values = section.get(key);
                    if (values == null) {
                        values = new ArrayList<>();
                        section.put(key, values);
                    }
                    values.add(text.toString().trim());
                    key = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            setChanged();
            notifyObservers(e);
            return;
        }
        sections = parsed;
        setChanged();
        notifyObservers(this);
    }

    private List<String> getValues(String section, String key) {
        Map<String, List<String>> values = sections.get(section);
        return values == null ? null : values.get(key);
    }

    /**
     * @return the (first) value of key in section, or null when there is none
     */
    public String getValue(String section, String key) {
        List<String> values = getValues(section, key);
        return values == null ? null : values.get(0);
    }

    public boolean hasValue(String section, String key) {
        return getValues(section, key) != null;
    }

    /**
     * @return every value of element in section, in document order; empty when there is none
     */
    public String[] getArray(String section, String element) {
        List<String> values = getValues(section, element);
        return values == null ? new String[0] : values.toArray(new String[0]);
    }
}
