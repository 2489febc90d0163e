package com.alvivik.szwh.ui.home.message;

import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.ui.home.message.bean.MessageBean;
import com.alvivik.testing.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A lab-test warning opens its detail: the detail is fetched by type and id and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningDetailTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(RuntimeEnvironment.getApplication());
        server.data("szwh/app/yujing/information/warningDetail", "{code:0, msg:'成功', success:'true', data:{yujingDetail:{sampleId:'YP-001',"
                + " warningContent:'马歇尔稳定度不合格', projectName:'一号工程', tenderName:'一标', data:'7.2kN', showTime:'05-06 10:00'}}}");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void aWarningShowsItsDetail() {
        MessageBean warning = new MessageBean();
        warning.setId(5);
        warning.setType("laboratory");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class).putExtra("CHECK_DATA_BEAN", warning);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.recycler_view_detail);
        waitFor("the detail", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 3000);
            return list.findViewById(R.id.text_yj_content) != null
                    && ((TextView) list.findViewById(R.id.text_yj_content)).getText().length() > 0;
        });
        assertEquals("马歇尔稳定度不合格", ((TextView) list.findViewById(R.id.text_yj_content)).getText().toString());
        assertEquals("7.2kN", ((TextView) list.findViewById(R.id.text_yj_check_resu)).getText().toString());
    }
}
