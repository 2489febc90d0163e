/*
 * Hosts the query-tab fragment and clicks each of its rows in turn, checking that each click
 * starts the matching screen. The two arrays are parallel: the row id at index i must start the
 * activity class at the same index. A new row therefore needs an entry in both arrays at the same
 * position.
 */
package com.alvivik.road.construction.lib.ui.query;

import static com.alvivik.road.construction.lib.RoadScreenSupport.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.RoadScreenSupport;
import com.alvivik.road.construction.lib.ui.home.video.VideoSgActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectQualityActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectWeekReportActivity;
import com.alvivik.road.construction.lib.ui.query.schedule.ScheduleMangeActivity;
import com.alvivik.road.construction.lib.ui.query.score.ScoreQueryActivity;
import com.alvivik.road.construction.lib.ui.warning.WarnInfoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The query tab: each row opens its query screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegrateQueryTest {

    @After
    public void tearDown() {
        // Runs any main-looper work the clicks left queued, so none of it leaks into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenTheQueryScreens() {
        IntegrateQueryFragment fragment = RoadScreenSupport.host(new IntegrateQueryFragment());
        int[] rows = {R.id.tv_warning_query, R.id.tv_progress_query, R.id.tv_score_query,
                R.id.tv_project_daily_report, R.id.tv_project_week_report, R.id.tv_project_video};
        Class<?>[] screens = {WarnInfoListActivity.class, ScheduleMangeActivity.class, ScoreQueryActivity.class,
                ProjectQualityActivity.class, ProjectWeekReportActivity.class, VideoSgActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Clicks are made through the fragment's own view tree, so the fragment must be hosted
            // and have a view before this loop starts.
            fragment.getView().findViewById(rows[i]).performClick();
            // The click handler may post its startActivity, so the looper is drained before the
            // started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            // started() is read after every click, so each check sees the intent from that row's
            // click alone.
            assertEquals(screens[i].getName(), started(fragment.getActivity()).getComponent().getClassName());
        }
    }
}
