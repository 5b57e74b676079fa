package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.telralix.vfour.databinding.ActivityVideoLinkBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.wpfsxys.msfbxd.R;

/**
 * The link screen's binding, inflated from its layout: tagged slots, id slots and the toolbar
 * include land in the right fields, and a listener set later reaches the views on the posted
 * rebind once the root is attached.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingTest {

    @Test
    public void linkBindingMapsSlotsIncludeAndRebindsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityVideoLinkBinding binding = ActivityVideoLinkBinding.inflate(activity.getLayoutInflater());

        assertEquals(R.id.tv_01, binding.tv01.getId());
        assertEquals(R.id.tv_clear, binding.tvClear.getId());
        assertEquals(R.id.et_url, binding.etUrl.getId());
        assertEquals(R.id.container, binding.container.getId());
        assertNull(binding.tv05.getTag());
        // The include is bound by the common library's mapper; its root keeps the include's id.
        assertEquals(R.id.include4, binding.include4.getRoot().getId());
        assertSame(binding.include4.getRoot(), binding.include4.toolbar);
        assertSame(binding.include4.tvTitle, binding.getRoot().findViewById(R.id.tv_title));
        assertEquals(View.GONE, binding.include4.ivTitleRight.getVisibility());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertSame(binding.include4, DataBindingUtil.bind(binding.include4.getRoot()));

        List<View> clicked = new ArrayList<>();
        binding.setOnClickListener(clicked::add);
        activity.setContentView(binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        binding.tvClear.performClick();
        binding.tv03.performClick();
        assertEquals(2, clicked.size());
        assertSame(binding.tv03, clicked.get(1));
    }
}
