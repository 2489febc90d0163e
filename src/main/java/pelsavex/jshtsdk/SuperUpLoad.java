/*
 * Holds the host, port digits, substitution tables and message tags read by the connect-test and
 * upload tasks, and runs each task synchronously on a fresh one-thread pool: the caller blocks on
 * the Future, gets true only for a Boolean true result, and sees thrown exceptions unchanged.
 */
package pelsavex.jshtsdk;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class SuperUpLoad {

	/**
	 * 服务器地址（系统属性 jshtsdk.host 可改）
	 */
	String host = System.getProperty("jshtsdk.host", "www.upload-server.example");

	/**
	 * 测站编码前缀
	 */
	int prefixCode = 32;

	/**
	 * 端口
	 */
	int portDigitE = 2;
	private int portDigitF = 7;
	int portDigitG = 3;
	int portDigitH = 8;
	int portDigitI = 7;

	/**
	 * 加密列别（奇数位）
	 */
	String[] oddDigits = { "8", "2", "9", "6", "0", "5", "4", "1", "3", "7" };

	/**
	 * 加密列别（偶数位）
	 */
	String[] evenDigits = { "0", "3", "6", "1", "8", "9", "5", "7", "2", "4" };

	/**
	 * OK前缀
	 */
	String okPrefix = "txzxcOK";

	/**
	 * 指令常量
	 */

	// 上传数据指令
	String dataTag = "HT_DATA";

	// 测试服务端是否开启
	String testTag = "PelsaVex_TEST";

	/**
	 * 判断能否连通指定服务器
	 *
	 * @return true :能连通 false:不能连通
	 */
	public boolean isTestSuper(String wpf) {
		// Shutdown in finally lets the pool's thread end once the task finishes, whether it
		// succeeded or threw.
		ExecutorService executor = Executors.newFixedThreadPool(1);
		Callable<Object> callable = new TestConnectTask(this);
		Future<Object> future = executor.submit(callable);
		try {
			Object result = future.get();
			if (result.equals(true)) {
				return true;
			}
			return false;
		} catch (Throwable e) {
			// Failures from get, such as ExecutionException or InterruptedException, leave
			// unwrapped; the throw only satisfies the compiler, as sneakyThrow itself throws.
			throw sneakyThrow(e);
		} finally {
			executor.shutdown();
		}
	}

	/**
	 * 上传数据
	 * 
	 * @param STCD
	 *            测站编码
	 * @param dataValue
	 *            监测项目编码，监测值（以竖线"|"分隔）
	 * @return true :发送成功 false:发送失败
	 */
	public boolean isUploadData(String STCD, String dataValue, String SEQID) {
		ExecutorService executor = Executors.newFixedThreadPool(1);
		Callable<Object> callable = new UploadTask(this, STCD, dataValue, SEQID);
		Future<Object> future = executor.submit(callable);
		try {
			Object result = future.get();
			if (result.equals(true)) {
				return true;
			}
			return false;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		} finally {
			executor.shutdown();
		}
	}

	// 原样抛出异常（包括受检异常），无需声明 throws
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as-is.
		throw (T) thrown;
	}

}
