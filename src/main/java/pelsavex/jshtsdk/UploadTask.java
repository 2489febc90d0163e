package pelsavex.jshtsdk;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

class UploadTask implements Callable<Object> {

	final SuperUpLoad owner;
	
	private String STCD = "";
	private String SEQID = "";
	private String dataValue = "";

	public UploadTask(SuperUpLoad owner, String STCD, String dataValue, String SEQID) {
		this.owner = owner;
		// The station code is sent with prefixCode in front; for example, 32 and "0012" give
		// "320012".
		this.STCD = String.valueOf(owner.prefixCode) + STCD;
		this.SEQID = SEQID;
		this.dataValue = dataValue;
	}

	@Override
	public Object call() {
		Socket socket = null;
		DataOutputStream out = null;
		DataInputStream dis = null;
		try {
			PortCalculator pc = new PortCalculator(owner, 
					String.valueOf(owner.portDigitG) + owner.portDigitE + "1"+ owner.portDigitI
					+ owner.portDigitH);
			
			InetAddress address = InetAddress.getByName(owner.host);
			socket = new Socket();
			socket.connect(new InetSocketAddress(address, pc.computePort()),3000);
			out = new DataOutputStream(socket.getOutputStream());
			dis = new DataInputStream(socket.getInputStream());
			// The bar is escaped because split takes a regex; trailing empty fields are kept,
			// so the array length matches the record.
			String[] dataValues = dataValue.split("\\|", -1);
			// Short input fails before writeUTF runs, so nothing reaches the server.
			if (dataValues.length < 31)
				return false;
			
			// Sends the station code, dataTag, the picked fields, SEQID, then the "|@$" end
			// marker. Fields 0, 4 and 17 to 25 are skipped; field 31, which a 31-field record lacks,
			// is sent empty. Encoded text over 65535 bytes throws,
			// giving false.
			out.writeUTF(STCD + "|" + owner.dataTag 
				+ "|" 
				+ dataValues[1] 
			+ "|" + dataValues[2]  
			+ "|" + dataValues[3]
			+ "|" + dataValues[5]  
			+ "|" + dataValues[6]  
			+ "|" + dataValues[7]
			+ "|" + dataValues[8]
			+ "|" + dataValues[9]  
			+ "|" + dataValues[10]  
			+ "|" + dataValues[11]
			+ "|" + dataValues[12]
			+ "|" + dataValues[13]
			+ "|" + dataValues[14]
			+ "|" + dataValues[15]
			+ "|" + dataValues[16]
			+ "|" + dataValues[26]
			+ "|" + dataValues[27]
			+ "|" + dataValues[28]
			+ "|" + dataValues[29]
			+ "|" + dataValues[30]
			+ "|" + (dataValues.length > 31 ? dataValues[31] : "")
			+ "|" + SEQID + "|@$");
			out.flush();
			String reply = dis.readUTF();
			return reply.startsWith(owner.okPrefix);
		}catch (UnknownHostException e) {
			return false;
		}catch (IllegalArgumentException e) {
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
				// A close failure replaces the result with false.
				return false;
			}catch (Exception e) {
				return false;
			}
		}
	}
}
