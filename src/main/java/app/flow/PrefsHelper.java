/*
 * Static wrapper around one preferences file that init must open first. Until then the getters
 * return their defaults, with getString returning null, and putString2 does nothing.
 */
package app.flow;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsHelper {
    private static SharedPreferences prefs;
    public static void init(Context context){
        prefs = context.getSharedPreferences("lib_linear_flow_configs", Context.MODE_PRIVATE);
    }
    public static int getInt(String key, int defaultValue){
        return prefs==null?defaultValue:prefs.getInt(key, defaultValue);
    }
    public static boolean getBoolean(String key, boolean defaultValue){
        return prefs==null?defaultValue:prefs.getBoolean(key, defaultValue);
    }
    public static String getString(String key){
        // After init, a missing key gives "" rather than null.
        return prefs==null?null:prefs.getString(key, "");
    }
    public static void putString2(String key, String value){
        if(prefs==null)
            return;
        prefs.edit().putString(key, value).apply();
    }

}
