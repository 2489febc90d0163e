/*
 * Stores a list of SteelEleSignalNum in one CLOB column as a JSON array of three-cell rows, as a
 * Hibernate custom type. nullSafeSet writes rows through toJSONAry, and nullSafeGet parses them
 * back through fromJSONArray and getValFromJsonAry, so the cell order ties both directions
 * together. Equality and hashing delegate to the list itself.
 */
package com.XXX.data.model.steel;

import java.io.Serializable;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;

/**
 * 信号数量持久化类型
 * 
 */
public class SignalNumsPersistType implements UserType {

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.CLOB };
	}

	@Override
	public boolean equals(Object x, Object y) throws HibernateException {
		if (x == y) {
			return true;
		}
		if (x == null || y == null) {
			return false;
		}
		// Relies on the list's own equals, so the outcome depends on how SteelEleSignalNum defines
		// equals.
		return x.equals(y);
	}

	@Override
	public int hashCode(Object x) throws HibernateException {
		return x.hashCode();
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names,
			SessionImplementor session, Object owner)
			throws HibernateException, SQLException {
		try {
			// Read or parse failures are rethrown as HibernateException.
			Clob clob = rs.getClob(names[0]);
			if (clob != null) {
				JSONArray ary = JSONArray.fromObject(clob.getSubString(1,
						(int) clob.length()));

				return fromJSONArray(ary);
			}
		} catch (Exception e) {
			throw new HibernateException(e);
		}
		return null;
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index,
			SessionImplementor session) throws HibernateException, SQLException {
		List<SteelEleSignalNum> signalNums = (List<SteelEleSignalNum>) value;
		// A null list stores SQL NULL; an empty list stores [] and reloads as an empty ArrayList.
		if (signalNums == null) {
			st.setNull(index, Types.CLOB);
		} else {

			JSONArray ja = toJSONAry(signalNums);
			if (ja == null) {
				st.setClob(index, Hibernate.getLobCreator(session).createClob(
						""));
			} else {
				st.setClob(index, Hibernate.getLobCreator(session).createClob(
						ja.toString()));
			}
		}
	}

	@Override
	public Object deepCopy(Object arg0) throws HibernateException {
		// No copy is made; the caller gets the same list object back.
		return arg0;
	}

	@Override
	public Serializable disassemble(Object arg0) throws HibernateException {
		return null;
	}

	@Override
	public Object assemble(Serializable arg0, Object arg1)
			throws HibernateException {
		return null;
	}

	@Override
	public Object replace(Object arg0, Object arg1, Object arg2)
			throws HibernateException {
		return arg0;
	}

	@Override
	public Class returnedClass() {
		return ArrayList.class;
	}

	private List<SteelEleSignalNum> fromJSONArray(JSONArray ary) {
		List<SteelEleSignalNum> signalNums = new ArrayList<SteelEleSignalNum>();

		for (int j = 0; j < ary.size(); j++) {
			SteelEleSignalNum signalNum = new SteelEleSignalNum();
			JSONArray row = ary.getJSONArray(j);

			// Indexes 0 to 2 must match the write order in toJSONAry; a missing or non-numeric
			// cell sets that field to null rather than failing the load.
			signalNum.setNo(getValFromJsonAry(row, 0, Integer.class));
			signalNum.setPosition(getValFromJsonAry(row, 1, Integer.class));
			signalNum.setSignalNum(getValFromJsonAry(row, 2, Integer.class));

			signalNums.add(signalNum);
		}
		return signalNums;
	}

	private JSONArray toJSONAry(List<SteelEleSignalNum> signalNums) {
		if (signalNums == null) {
			return null;
		}
		
		JSONArray result = new JSONArray();
		for (SteelEleSignalNum signalNum : signalNums) {

			JSONArray row = new JSONArray();
			// Values go in as they are, nulls included; no 2, position 15 and signal count 4 give
			// the row [2,15,4].
			row.add(signalNum.getNo());
			row.add(signalNum.getPosition());
			row.add(signalNum.getSignalNum());

			result.add(row);
		}
		return result;
	}

	/**
	 * 取json数组中的值，取不到时返回null
	 */
	@SuppressWarnings("unchecked")
	private <T> T getValFromJsonAry(JSONArray ary, int position, Class<T> clz) {
		try {
			// Only Short and Integer are converted, and other classes give null; any exception,
			// such as a value outside the short range, also gives null. Unlike the detection
			// points type, an empty string is returned as is.
			if (!clz.equals(String.class)) {
				if (clz.equals(Short.class)) {
					return (T) Short.valueOf(ary.getInt(position) + "");
				} else if (clz.equals(Integer.class)) {
					return (T) (Integer) ary.getInt(position);
				}
				return null;
			} else {
				String result = ary.getString(position);
				if ("null".equalsIgnoreCase(result)) {
					return null;
				}
				return (T) result;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
