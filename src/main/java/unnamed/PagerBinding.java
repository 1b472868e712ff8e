package unnamed;

import com.ralvalor.android.sdk.dynamic_screen.internal.page_container_horizontal_multi_pages_view.PageContainerHorizontalMultiPagesViewPager;

/** View binding of the multi-page container: its view pager. */
public final class PagerBinding {
    public final PageContainerHorizontalMultiPagesViewPager viewPager;

    public PagerBinding(PageContainerHorizontalMultiPagesViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
