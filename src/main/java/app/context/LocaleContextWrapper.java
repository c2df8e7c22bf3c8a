package app.context;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a base context so that its resources use the given locale; a null locale keeps the
 * device's own.
 */
public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base, Locale locale) {
        super(locale == null ? base : localized(base, locale));
    }

    private static Context localized(Context base, Locale locale) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
