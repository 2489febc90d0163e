/*
 * Builds the server URLs for daily and weekly report pages and turns a push payload into a
 * WebViewActivity launch for one of them. Both URL builders prefix RoadModuleInit's server
 * address, and handlePush calls them with fields read from the payload, passing the title, the URL
 * and the date text as intent extras.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvivik.road.construction.lib.RoadModuleInit;
import com.alvivik.road.construction.lib.ui.query.quality.event.ExtraBean;

import java.net.URLEncoder;

public class ReportHelper {

    /**
     * 生成日报详情URL
     */
    public static String generateDailyReportUrl(String date, String biaoduanID, String module) {
        String url = null;
        try {
            // Only biaoduanID is URL-encoded; URLEncoder writes spaces as "+", which are rewritten
            // to "%20", so "A 1" becomes "A%201". The date and module are appended as given. Any
            // exception, such as a null biaoduanID reaching the encoder, is caught and null is
            // returned.
            url = RoadModuleInit.getServerAddr()
                    + "/alvivik-api/app/page/toDailyReport?date=" + date + "&biaoduanid="
                    + URLEncoder.encode(biaoduanID, "utf-8").replaceAll("\\+", "%20")
                    + "&module=" + module;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 生成周报详情URL
     */
    public static String generateWeekReportUrl(String biaoduanID, String startTime, String endTime, String module) {
        String url = null;
        try {
            // biaoduanID is encoded the same way as in the daily URL; the start and end dates and
            // the module are appended without encoding.
            url = RoadModuleInit.getServerAddr()
                    + "/alvivik-api/app/page/toWeekReport?biaoduanid="
                    + URLEncoder.encode(biaoduanID, "utf-8").replaceAll("\\+", "%20")
                    + "&startDate=" + startTime
                    + "&endDate=" + endTime
                    + "&module=" + module;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 启动跳转消息
     */
    public static void handlePush(Context context, String extraJson) {
        Log.e("Tqr", "handlePush：消息处理-------->  ");
        // Gson maps the JSON onto ExtraBean, with the anonymous TypeToken supplying the target
        // type.
        ExtraBean extraBean = new Gson().fromJson(extraJson, new TypeToken<ExtraBean>() {
        }.getType());
        if (extraBean != null) {
            // Only the types "report_daily" and "report_week" open a page; any other type, or a
            // null result from Gson, does nothing.
            if ("report_daily".equals(extraBean.getType())) {
                String reportUrl = ReportHelper.generateDailyReportUrl(extraBean.getDate(), extraBean.getBiaoduanId(), extraBean.getModule());
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("report_title", "日报详情");
                intent.putExtra("report_url", reportUrl);
                // The daily page gets the single payload date as report_date.
                intent.putExtra("report_date", extraBean.getDate());
                context.startActivity(intent);

            } else if ("report_week".equals(extraBean.getType())) {
                String reportUrl = ReportHelper.generateWeekReportUrl(extraBean.getBiaoduanId(),
                        extraBean.getStartDate(), extraBean.getEndDate(), extraBean.getModule());
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("report_title", "周报详情");
                intent.putExtra("report_url", reportUrl);
                // The weekly branch takes report_date from the payload's start and end dates.
                intent.putExtra("report_date", extraBean.getStartDate() + "~" + extraBean.getEndDate());
                context.startActivity(intent);
            }
        }

    }
}
