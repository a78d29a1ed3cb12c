/*
 * Checks how BaseActivity wires its presenter when a Robolectric activity is set up. ShopActivity
 * implements the test's MVP view, so its presenter should get the activity as view and context,
 * plus a ShopModel. PlainActivity implements no view interface, so its presenter gets no model.
 * The first test also follows the screen's entry in ActivityStack from setup to destroy.
 */
package com.android.common.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.briteto.gamestore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stack.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public interface ShopView extends BaseView {
    }

    public static class ShopModel implements BaseModel {
    }

    public static class ShopPresenter extends BasePresenter<ShopView, ShopModel> {
    }

    public static class ShopActivity extends BaseActivity<ShopPresenter, ShopModel> implements ShopView {
        @Override
        public void initView() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.uikit_fragment_holder;
        }
    }

    /** A screen with a presenter type but no MVP view: its presenter gets no model. */
    public static class PlainActivity extends BaseActivity<ShopPresenter, ShopModel> {
        @Override
        public void initView() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.uikit_fragment_holder;
        }
    }

    @Test
    public void mvpScreenGetsItsPresenterWiredToItselfAndItsModel() {
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class).setup();
        ShopActivity activity = controller.get();
        ShopPresenter presenter = activity.presenter;

        // Each field is expected under two names, and the m-prefixed one must be the very same
        // object as the plain one.
        assertSame(presenter, activity.mPresenter);
        assertSame(activity, presenter.view);
        assertSame(activity, presenter.mView);
        assertSame(activity, presenter.context);
        assertSame(activity, presenter.mContext);
        assertTrue(presenter.model instanceof ShopModel);
        assertSame(presenter.model, presenter.mModel);
        assertSame(presenter.rxManager, presenter.mRxManager);
        // After setup the screen is the stack's current activity, and destroy must remove it
        // again.
        assertSame(activity, ActivityStack.getInstance().currentActivity());

        controller.destroy();
        assertFalse(ActivityStack.getInstance().contains(ShopActivity.class));
    }

    @Test
    public void screenThatIsNoMvpViewGetsNoModel() {
        PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();

        // The presenter still gets the activity as its view, even without the MVP interface.
        assertSame(activity, activity.presenter.view);
        assertNull(activity.presenter.model);
    }
}
