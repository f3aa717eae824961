/*
 * Copies four string resource ids into public static fields; since they are not final, reassigning
 * one changes what every later reader gets.
 */
package app.flow;

import androidx.annotation.StringRes;

import com.torvavel.linearflow.R;

public abstract class StringIds {
    public static @StringRes int countryCode = R.string.country_code;
    public static @StringRes int disclaimer = R.string.disclaimer;
    public static @StringRes int skip = R.string.skip;
    public static @StringRes int vipForeignPrices = R.string.vip_foreign_prices;
}
