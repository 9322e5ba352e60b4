/*
 * Reads every R.layout field by reflection and keeps those that DataBinderMapperImpl maps under
 * "layout/<name>_0" to that same id. Each kept layout is inflated through DataBindingUtil, and the
 * test checks the binding's class name and that every public View field was bound. The final count
 * fixes the number of mapped layouts at 70, so adding or removing a bound layout means updating
 * it.
 */
package com.sellelia.eldly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** Every layout the mapper knows inflates through DataBindingUtil into its binding, with all its views. */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // Inflating with the app theme lets themed attributes in the layouts resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            // Layouts whose tag does not resolve to their own id are not bound layouts and are
            // skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) continue;
            // Counted before the calendar skip, so that layout still counts toward 70.
            mapped++;
            // The calendar stand-in lives in a sun.* package, which Robolectric loads outside its sandbox.
            if (name.equals("calendar_activity")) continue;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            StringBuilder camel = new StringBuilder();
            // For example, "activity_home" gives "ActivityHome" and the expected class
            // "ActivityHomeBindingImpl"; "_+" treats a run of underscores as one break.
            for (String part : name.split("_+")) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, camel + "BindingImpl", binding.getClass().getSimpleName());
            // The generated binding declares its view fields on the class that the Impl extends,
            // so the check reads that superclass.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        assertEquals(70, mapped);
    }
}
