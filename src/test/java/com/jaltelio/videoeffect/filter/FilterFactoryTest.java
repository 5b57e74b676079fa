/*
 * Goes through every FilterType, selects it in the shared FilterSettings singleton and checks both
 * the class FilterFactory builds and the string resource it names.
 */
package com.jaltelio.videoeffect.filter;

import static org.junit.Assert.assertEquals;

import com.jaltelio.videoeffect.config.FilterSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The selected type builds its filter; each type is named, BOXBLUR/GAUSSIANBLUR/LUT "none". */
@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    @Test
    public void typeGivesFilterAndName() {
        for (FilterType t : FilterType.values()) {
            FilterSettings.getInstance().setFilterType(t);
            String cls = FilterFactory.createSelectedFilter().getClass().getSimpleName();
            if (t != FilterType.LUT) {
                // The class name upper-cased with FILTER removed must equal the type name, e.g.
                // SepiaFilter gives SEPIA; NONE maps to BaseFilter, and LUT's class is not
                // checked.
                assertEquals(t == FilterType.NONE ? "BASE" : t.name(), cls.toUpperCase().replace("FILTER", ""));
            }
            boolean unnamed = "BOXBLUR GAUSSIANBLUR LUT".contains(t.name());
            assertEquals("filter_" + (unnamed ? "none" : t.name().toLowerCase()),
                    RuntimeEnvironment.getApplication().getResources().getResourceEntryName(
                    FilterFactory.getFilterNameRes(t)));
        }
        // Resets the singleton so later tests in the same JVM start from NONE.
        FilterSettings.getInstance().setFilterType(FilterType.NONE);
    }
}
