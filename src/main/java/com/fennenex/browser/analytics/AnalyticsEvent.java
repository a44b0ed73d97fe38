package com.fennenex.browser.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One stored event as read back from the analytics table, and the conversion between a property
 * list and the JSON object kept in the table's extras column and sent as the event's properties.
 */
public class AnalyticsEvent {
    private long mTimeStamp;
    private String mEventName;
    private String mGroupName;
    private List mProperties;

    public AnalyticsEvent(long timeStamp, String eventName, String groupName, List properties) {
        this.mTimeStamp = timeStamp;
        this.mEventName = eventName;
        this.mGroupName = groupName;
        this.mProperties = properties;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public String getEventName() {
        return mEventName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public List getProperties() {
        return mProperties;
    }

    public static EventProperty getProperty(String key, String value) {
        return new EventProperty(key, value);
    }

    /**
     * Each property becomes one name/value pair of the object, in list order. A later property
     * with the same key replaces the earlier one, and a null key throws JSONException.
     */
    public static JSONObject getJsonFromProperty(List properties) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < properties.size(); i++) {
            EventProperty property = (EventProperty) properties.get(i);
            json.put(property.mKey, property.mValue);
        }
        return json;
    }

    /**
     * The reverse of getJsonFromProperty. Text that is not a JSON object gives an empty list.
     */
    public static List getPropertyFromJson(String json) {
        List properties = new ArrayList<EventProperty>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                properties.add(new EventProperty(key, object.getString(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * One key/value pair attached to an event.
     */
    public static class EventProperty {
        private String mKey;
        private String mValue;

        public EventProperty(String key, String value) {
            this.mKey = key;
            this.mValue = value;
        }

        @Override
        public String toString() {
            return mKey + "=" + mValue;
        }
    }
}
