/*
 * Probes the server: connects to the owner's host on a computed port, sends the test tag as a
 * length-prefixed UTF string and reads one reply string. It returns true only when the reply
 * starts with the OK prefix; any Exception during the exchange yields false.
 */
package pelsavex.jshtsdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

class TestConnectTask implements Callable<Object> {
	
	final SuperUpLoad owner;

	public TestConnectTask(SuperUpLoad owner) {
		this.owner = owner;
	}

	@Override
	public Object call() {
		Socket socket = null;
		DataOutputStream out = null;
		DataInputStream dis = null;
		try {
			PortCalculator pc = new PortCalculator(owner, String
					.valueOf(owner.portDigitG) + owner.portDigitE + "1"+ owner.portDigitI
					+ owner.portDigitH);
			InetAddress address = InetAddress.getByName(owner.host);
			socket = new Socket();
			// Connect waits at most 3000 ms; a timeout is an IOException and gives false.
			socket.connect(new InetSocketAddress(address, pc.computePort()),3000);
			out = new DataOutputStream(socket.getOutputStream());
			dis = new DataInputStream(socket.getInputStream());
			out.writeUTF(owner.testTag);
			out.flush();
			String reply = dis.readUTF();
			return reply.startsWith(owner.okPrefix);
		}catch (UnknownHostException e) {
			return false;
		} catch (IOException e) {
			return false;
		}catch (Exception e) {
			return false;
		} finally {
			try {
				if(out != null)
					out.close();
				if(dis != null)
					dis.close();
				if(socket != null)
					socket.close();
			} catch (IOException e) {
				// A return here overrides the earlier one, so a failed close gives false even
				// after an OK reply.
				return false;
			}
		}
	}

}
