/*
 * Derives a port by substituting each digit of a key through the owner's two digit tables and
 * parsing the resulting string.
 */
package pelsavex.jshtsdk;

//端口计算
class PortCalculator {

	final SuperUpLoad owner;

	private String paddedPortKey = "";

	PortCalculator(SuperUpLoad owner, String portKey) {
		this.owner = owner;
		this.paddedPortKey = portKey + "6";
	}

	final int computePort() {
		String portByKey = "";
		// Even positions use evenDigits and odd positions use oddDigits; a non-digit key character
		// throws NumberFormatException.
		for (int i = 0; i < paddedPortKey.length() - 1; i++) {
			if (i % 2 == 1) {
				portByKey = portByKey
						+ owner.oddDigits[Integer.valueOf(paddedPortKey.substring(i, i + 1))];
			} else {
				portByKey = portByKey
						+ owner.evenDigits[Integer.valueOf(paddedPortKey.substring(i, i + 1))];
			}
		}
		// 系统属性 jshtsdk.port 给出时用它代替算出的端口
		return Integer.getInteger("jshtsdk.port", Integer.valueOf(portByKey));
	}
}
