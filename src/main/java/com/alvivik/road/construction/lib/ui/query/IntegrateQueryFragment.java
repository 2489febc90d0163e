/*
 * Menu fragment whose init does nothing. Its onClick maps the id of the tapped view to one of six
 * activities and starts it with an explicit Intent built from the host activity. Clicks reach
 * onClick only through IntegrateQueryFragment_ViewBinding, which attaches a listener to each of
 * the six views.
 */
package com.alvivik.road.construction.lib.ui.query;

import android.content.Intent;
import android.view.View;

import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.base.BaseRoadConstructionFragment;
import com.alvivik.road.construction.lib.ui.home.video.VideoSgActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectQualityActivity;
import com.alvivik.road.construction.lib.ui.query.quality.ProjectWeekReportActivity;
import com.alvivik.road.construction.lib.ui.query.schedule.ScheduleMangeActivity;
import com.alvivik.road.construction.lib.ui.query.score.ScoreQueryActivity;
import com.alvivik.road.construction.lib.ui.warning.WarnInfoListActivity;

import java.util.List;

public class IntegrateQueryFragment extends BaseRoadConstructionFragment {

    @Override
    public int getContentView() {
        return R.layout.road_fragment_integrate_query;
    }

    @Override
    public void init() {

    }


    /**
     * Receives the view handed over by the binding's listeners. Only its id is read, and an id
     * outside the six below starts nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_warning_query) {//预警信息查询
            startActivity(new Intent(getActivity(), WarnInfoListActivity.class));
        } else if (id == R.id.tv_progress_query) {//进度管理
            startActivity(new Intent(getActivity(), ScheduleMangeActivity.class));
        } else if (id == R.id.tv_score_query) {//积分查询
            startActivity(new Intent(getActivity(), ScoreQueryActivity.class));
        } else if (id == R.id.tv_project_daily_report) {//项目日报
            startActivity(new Intent(getActivity(), ProjectQualityActivity.class));
        } else if (id == R.id.tv_project_week_report) {//项目周报
            startActivity(new Intent(getActivity(), ProjectWeekReportActivity.class));
        } else if (id == R.id.tv_project_video) {//施工视频
            startActivity(new Intent(getActivity(), VideoSgActivity.class));
        }
    }

    /**
     * No action is needed when this fragment's visibility changes.
     */
    @Override
    public void setUserVisibleStatus(boolean isVisible) {

    }

    protected void afterReLoginAction(List listLogicReturn) {
        throw new AbstractMethodError();
    }

    protected void onInvalidToken() {
        throw new AbstractMethodError();
    }

    /**
     * Empty, so nothing is reloaded after a re-login.
     */
    protected void afterReloginAction(List<Integer> logicIdList) {

    }
}
