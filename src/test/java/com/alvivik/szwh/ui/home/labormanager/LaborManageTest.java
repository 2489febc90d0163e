/*
 * Tests the labour management screens on Robolectric against a stub server, checking both what the
 * screens show and the request fields they send. Every test starts logged in, with the project's
 * tender list stubbed to one tender, and the screens are expected to send that tender's id.
 * Several screens are one activity showing different content, chosen by the FRAGMENT_NAME extra on
 * the intent that starts it. The retry tests first point the server property at an unreachable
 * address, wait for the network error toast, restore the stub's address and pull the list again.
 * The insurance test writes a tiny PDF to local storage and checks that the viewer shows exactly
 * those bytes.
 */
package com.alvivik.szwh.ui.home.labormanager;

import static com.alvivik.road.construction.lib.RoadTestSupport.swipe;
import static com.alvivik.szwh.ui.home.GridScreens.clickRow;
import static com.alvivik.szwh.ui.home.GridScreens.field;
import static com.alvivik.szwh.ui.home.GridScreens.menu;
import static com.alvivik.szwh.ui.home.GridScreens.open;
import static com.alvivik.szwh.ui.home.GridScreens.row;
import static com.alvivik.szwh.ui.home.GridScreens.rowText;
import static com.alvivik.szwh.ui.home.GridScreens.text;
import static com.alvivik.testing.Waits.idle;
import static com.alvivik.testing.Waits.waitFor;
import static com.alvivik.testing.Waits.waitForStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvivik.baselib.util.DisplayUtil;
import com.alvivik.szwh.AccountTestSupport;
import com.alvivik.szwh.R;
import com.alvivik.szwh.constant.Constants;
import com.alvivik.szwh.ui.home.message.doc.ShowPdfActivity;
import com.alvivik.testing.StubServerRule;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

/**
 * 劳务管理: payroll batches and the people paid in one, and the worker insurance list, its detail
 * and its policy PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class LaborManageTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    /**
     * The application context; setUp sets it before any test runs.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AccountTestSupport.addUser(server);
        AccountTestSupport.logIn(context);
        // A single tender with id 5; the tests check that id in request fields to prove each
        // screen used the first tender.
        server.data("rygl_app/system/project/getTendersByProjectId", "[{id:'5', name:'一标'}]");
    }

    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void payrollBatchOpensThePeoplePaid() {
        server.data("rygl_app/app/labor/getSumLaborAccountFlowLast", "{totalMoney:'1200.00', lastGrantTime:'2020-05-10 10:00:00'}");
        // The payroll batch list holds one row whose id, 31, is also the key of the info stub
        // below.
        server.data("rygl_app/app/labor/getLaborAccountPayrollList",
                "{rows:[{id:'31', jobName:'钢筋班', salaryTime:'2020-05', realPaySalaryStr:'1000.00', grossPaySalaryStr:'1200.00'}], total:1}");
        // The batch info gives the batch number that the detail screen must then send when it asks
        // for the people paid.
        server.data("rygl_app/app/labor/info/31",
                "{batchNumber:'B31', tenderName:'一标', grantTime:'2020-05-10', salaryTime:'2020-05', realPaySalaryStr:'1000.00', grossPaySalaryStr:'1200.00'}");
        server.data("rygl_app/app/labor/getLaborAccountPipelineRecordList",
                "{rows:[{name:'李四', idNumber:'110101199001011234', attendanceDay:'22', realPaySalaryStr:'1000.00', grossPaySalaryStr:'1200.00'}], total:1}");

        final SpecialAccountActivity payroll = open(SpecialAccountActivity.class, menu(context, "工资发放", 40));
        // The total comes from the flow-sum endpoint, so waiting on it proves that call has been
        // answered.
        waitFor("the payroll total", () -> "1200.00".equals(text(payroll, R.id.text_sum_money)));
        assertEquals("2020-05", text(payroll, R.id.text_least_month));
        // The tender name shown is that of the stubbed tender.
        assertEquals("一标", text(payroll, R.id.text_tender_sum));
        final RecyclerView list = payroll.findViewById(R.id.recycler_revue_record);
        waitFor("the batch row", () -> "钢筋班".equals(rowText(list, 1, R.id.text_labor_name)));
        // The first payroll list request is checked, so the tender filter is present from the very
        // first load.
        JsonObject sent = server.requests("getLaborAccountPayrollList").get(0);
        assertEquals("5", sent.getAsJsonObject("fields").get("tenderId").getAsString());

        clickRow(list, 1);
        Intent toDetail = waitForStarted(payroll);
        // The detail reuses SpecialAccountActivity; FRAGMENT_NAME picks the detail content and id
        // carries the batch id from the row.
        assertEquals("工资发放详情", toDetail.getStringExtra(Constants.FRAGMENT_NAME));
        assertEquals("31", toDetail.getStringExtra("id"));

        final SpecialAccountActivity detail = open(SpecialAccountActivity.class, toDetail);
        // Waits for exactly one request for the people paid, so the detail asks once and not
        // before the batch info it depends on.
        waitFor("the people paid", () -> server.requests("getLaborAccountPipelineRecordList").size() == 1
                && "李四".equals(rowText(detail.findViewById(R.id.recycler_revue_record), 1, R.id.text_labor_name)));
        assertEquals("1000.00", text(detail, R.id.text_real_payfor));
        // The batch number came from the info stub, not from the intent, which shows that the info
        // call runs first and feeds the people-paid request.
        assertEquals("B31", server.requests("getLaborAccountPipelineRecordList").get(0)
                .getAsJsonObject("fields").get("batchNumber").getAsString());
        // the ID number is shown masked
        assertEquals("110101********1234", rowText(detail.findViewById(R.id.recycler_revue_record), 1, R.id.text_labor_time));
    }

    @Test
    public void laborMenuOpensTheAccountFlows() {
        // The menu's second name has a space in it, so matching it proves the rows come from this
        // server response and not from built-in labels.
        server.data("szwh/app/sysmenu/nav", "[{list:[{name:'专用账户'}, {name:'工资 发放'}]}]");
        server.data("rygl_app/app/labor/getLaborAccount", "{openBankName:'工商银行', bankAccount:'6222000011112222', balanceStr:'8800.00'}");
        server.data("rygl_app/app/labor/getLaborAccountFlowlist",
                "{rows:[{tenderName:'一标', flowType:'1', flowTime:'2020-06-01', flowMoneyStr:'500.00'}], total:1}");

        final LabormanagerActivity labor = open(LabormanagerActivity.class, menu(context, "劳务管理", 42));
        final RecyclerView menus = labor.findViewById(R.id.recycler_detection_dynamic);
        // Position 2 holds the second server entry, so position 1, clicked below, is the first
        // server entry.
        waitFor("the server menu", () -> "工资 发放".equals(rowText(menus, 2, R.id.text_labor_content)));

        clickRow(menus, 1);
        Intent toAccount = waitForStarted(labor);
        assertEquals("专用账户", toAccount.getStringExtra(Constants.FRAGMENT_NAME));
        final SpecialAccountActivity account = open(SpecialAccountActivity.class, toAccount);
        waitFor("the balance", () -> "8800.00".equals(text(account, R.id.text_account_balance)));
        // The bank account is shown after a fixed label, as the label and the account number
        // joined by a colon and space.
        assertEquals("银行账户: 6222000011112222", text(account, R.id.text_bank_card));
        final RecyclerView flows = account.findViewById(R.id.recycler_revue_record);
        // an income is shown with a plus
        waitFor("the flow row", () -> "+￥ 500.00".equals(rowText(flows, 1, R.id.text_labor_content)));
    }

    /**
     * Counts of stock are shown as a label followed by stockNumber and stockUnit joined with no
     * space.
     */
    @Test
    public void warehouseListsTheStockOfTheFirstTender() {
        server.data("rygl_app/rygl/antiepidemicStock/selectKuInfo", "{rows:[{goodsName:'口罩', typeName:'防疫物资', stockNumber:'200',"
                + " stockUnit:'个', tenderName:'一标', goodsSpecificatins:'N95'}], total:1}");
        final MaterialmanageActivity stock = open(MaterialmanageActivity.class, menu(context, "仓库管理", 43));
        final RecyclerView rows = stock.findViewById(R.id.recycler_material);
        waitFor("the stock row", () -> "口罩".equals(rowText(rows, 1, R.id.text_labor_name)));
        assertEquals("物资余量: 200个", rowText(rows, 1, R.id.text_labor_content));
        // The stock query carries the first tender's id.
        assertEquals("5", field(server.requests("selectKuInfo").get(0), "tenderId"));
    }

    /** 仓库管理 of a project without tenders: the tender list comes back without data, and the screen says so */
    @Test
    public void warehouseOfAProjectWithoutTendersSaysSo() {
        // A body of null in place of a list is how the stub gives a tender list without data.
        server.data("rygl_app/system/project/getTendersByProjectId", "null");
        open(MaterialmanageActivity.class, menu(context, "仓库管理", 43));
        waitFor("the answer", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void insuranceDetailOpensThePolicyPdf() throws Exception {
        // A file in the app's own files directory, so the screen can open it by absolute path as
        // if it were a download.
        File pdf = new File(context.getFilesDir(), "policy.pdf");
        // The smallest bytes that still start and end like a PDF; ISO-8859-1 maps each character
        // to one byte, so the bytes are exactly the characters written.
        byte[] bytes = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1);
        Files.write(pdf.toPath(), bytes);
        server.data("rygl_app/labor/workersInsurance/list",
                "{rows:[{id:'11', tenderName:'一标', insuranceCode:'BD-001', insuranceType:'工伤保险'}], total:1}");
        // The detail gives the local file path as the policy URL, with the file type the detail
        // list offers to open as a PDF.
        server.data("rygl_app/labor/workersInsurance/detail/11",
                "{id:'11', tenderName:'一标', insuranceCode:'BD-001', insuranceType:'工伤保险', insuranceEffectTime:'2020-01-01',"
                        + " insuranceStartTime:'2020-01-01', insuranceEndTime:'2020-12-31',"
                        + " fileList:[{baseName:'保单', fileType:'2', url:'" + pdf.getAbsolutePath() + "'}]}");

        final WorkerInsuranceActivity insurance = open(WorkerInsuranceActivity.class, menu(context, "民工保险", 41));
        final RecyclerView list = insurance.findViewById(R.id.recycler_worker_insurance);
        waitFor("the policy row", () -> "BD-001".equals(rowText(list, 1, R.id.text_labor_time)));
        // The first list request asks for page 1.
        assertEquals("1", server.requests("workersInsurance/list").get(0).getAsJsonObject("fields").get("pageNum").getAsString());

        clickRow(list, 1);
        Intent toDetail = waitForStarted(insurance);
        assertEquals("11", toDetail.getStringExtra("id"));
        final WorkerInsuranceDetailActivity detail = open(WorkerInsuranceDetailActivity.class, toDetail);
        waitFor("the policy detail", () -> "工伤保险".equals(text(detail, R.id.text_insurance_type)));
        assertEquals("2020-12-31", text(detail, R.id.text_insurance_end));

        // row 1 is the detail header, row 2 the policy file
        clickRow(detail.findViewById(R.id.recycler_insuance_detail), 2);
        Intent toPdf = waitForStarted(detail);
        // The file row starts ShowPdfActivity, checked by class name before that screen is built
        // from the intent.
        assertEquals(ShowPdfActivity.class.getName(), toPdf.getComponent().getClassName());
        final ShowPdfActivity viewer = open(ShowPdfActivity.class, toPdf);
        final ViewGroup root = viewer.findViewById(R.id.remote_pdf_root);
        // The viewer adds one RemotePDFViewPager under its root, and it only has an adapter once
        // the file has been loaded.
        waitFor("the PDF shown", () -> root.getChildCount() == 1 && root.getChildAt(0) instanceof RemotePDFViewPager
                && ((RemotePDFViewPager) root.getChildAt(0)).getAdapter() != null);
        PDFPagerAdapter shown = (PDFPagerAdapter) ((RemotePDFViewPager) root.getChildAt(0)).getAdapter();
        // Comparing the adapter's file with the bytes written proves the viewer opened the same
        // content, wherever it stored it.
        assertArrayEquals(bytes, Files.readAllBytes(shown.getFile().toPath()));
    }

    /** With the network down the insurance list's refresh ends, so a pull loads it once the network is back */
    @Test
    public void insuranceListCanBePulledAgainAfterANetworkFailure() {
        server.data("rygl_app/labor/workersInsurance/list",
                "{rows:[{id:'11', tenderName:'一标', insuranceCode:'BD-001', insuranceType:'工伤保险'}], total:1}");
        // The server address is read from this system property, so pointing it at a closed local
        // port makes the screen's first load fail.
        System.setProperty("szwh.server", "http://127.0.0.1:1");
        final WorkerInsuranceActivity insurance = open(WorkerInsuranceActivity.class, menu(context, "民工保险", 41));
        // The toast is the screen's network failure message; waiting for it means the failed load
        // has ended.
        waitFor("the failure", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // Restored before the pull so that the reload reaches the stub again.
        System.setProperty("szwh.server", server.baseUrl());
        final RecyclerView list = insurance.findViewById(R.id.recycler_worker_insurance);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // A drag starting 20 px below the list's top and moving 200 dp down, enough for a
        // pull-to-refresh; the same gesture as pull below.
        swipe(insurance.getWindow().getDecorView(), at[0] + list.getWidth() / 2f, at[1] + 20, at[1] + 20 + DisplayUtil.dpTopx(200));
        waitFor("the policy row", () -> "BD-001".equals(rowText(list, 1, R.id.text_labor_time)));
    }

    /** A finger's pull down from the top of the screen's list */
    private static void pull(android.app.Activity screen, RecyclerView list) {
        // The list's position in the window, because swipe takes window coordinates on the decor
        // view.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        swipe(screen.getWindow().getDecorView(), at[0] + list.getWidth() / 2f, at[1] + 20, at[1] + 20 + DisplayUtil.dpTopx(200));
    }

    /** With the network down a pull of the payroll batches ends, so a pull loads them once the network is back */
    @Test
    public void payrollListCanBePulledAgainAfterANetworkFailure() {
        server.data("rygl_app/app/labor/getSumLaborAccountFlowLast", "{totalMoney:'1200.00', lastGrantTime:'2020-05-10 10:00:00'}");
        server.data("rygl_app/app/labor/getLaborAccountPayrollList", "{rows:[{id:'31', jobName:'钢筋班', salaryTime:'2020-05'}], total:1}");
        final SpecialAccountActivity payroll = open(SpecialAccountActivity.class, menu(context, "工资发放", 40));
        final RecyclerView list = payroll.findViewById(R.id.recycler_revue_record);
        // Waits for the first load's calls to end before the address changes, so none of them
        // meets the closed port by mistake.
        StubServerRule.awaitCalls();
        System.setProperty("szwh.server", "http://127.0.0.1:1");
        // This pull is the one that fails; the test then checks the refresh can run again after
        // it.
        pull(payroll, list);
        waitFor("the failure", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("szwh.server", server.baseUrl());
        // A new batch replaces the stub, so the row shown after the second pull can only come from
        // a fresh request.
        server.data("rygl_app/app/labor/getLaborAccountPayrollList", "{rows:[{id:'32', jobName:'木工班', salaryTime:'2020-06'}], total:1}");
        pull(payroll, list);
        // The new batch at position 1 shows the second pull reloaded the list from the first page.
        waitFor("the new batch row", () -> "木工班".equals(rowText(list, 1, R.id.text_labor_name)));
    }

    /** With the network down a pull of the warehouse stock ends, so a pull loads it once the network is back */
    @Test
    public void warehouseListCanBePulledAgainAfterANetworkFailure() {
        server.data("rygl_app/rygl/antiepidemicStock/selectKuInfo", "{rows:[{goodsName:'口罩', stockNumber:'200', stockUnit:'个'}], total:1}");
        final MaterialmanageActivity stock = open(MaterialmanageActivity.class, menu(context, "仓库管理", 43));
        final RecyclerView rows = stock.findViewById(R.id.recycler_material);
        // As in the payroll test, the first load must end before the address is changed.
        StubServerRule.awaitCalls();
        System.setProperty("szwh.server", "http://127.0.0.1:1");
        pull(stock, rows);
        waitFor("the failure", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("szwh.server", server.baseUrl());
        // Different goods, so the row proves the second pull fetched again.
        server.data("rygl_app/rygl/antiepidemicStock/selectKuInfo", "{rows:[{goodsName:'手套', stockNumber:'50', stockUnit:'双'}], total:1}");
        pull(stock, rows);
        waitFor("the new stock row", () -> "手套".equals(rowText(rows, 1, R.id.text_labor_name)));
    }
}
