/*
 * Hibernate user type that stores a list of Integers as JSON array text in a CLOB column and
 * parses it back into an ArrayList. nullSafeSet writes the elements in list order and nullSafeGet
 * rebuilds them in the same order from the first column named. Values are treated as immutable:
 * deepCopy and replace hand back the same instance.
 */
package com.XXX.data.model.floorthick;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;

import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;

/**  
  * 以 JSON 数组形式将整数列表存入 CLOB 的类型
  */ 
public class DataAreasPersistType implements UserType {

	@Override
	public boolean equals(Object x, Object y) throws HibernateException {
		if (x == y) {
			return true;
		}  
		if (x == null || x == null) {
			return false;
		}
		return x.equals(y);
	}

	@Override
	public int hashCode(Object x) throws HibernateException {
		return x.hashCode();
	}

	/**
	 * A NULL column gives an empty list, never null. A parse failure, e.g. "[3,5,"x"]", is rethrown
	 * as a HibernateException.
	 */
	@Override
	public Object nullSafeGet(ResultSet rs, String[] names,
			SessionImplementor session, Object owner)
			throws HibernateException, SQLException {
		List<Integer> result = new ArrayList<Integer>();
		try {
			String str = rs.getString(names[0]);
			if (null == str) {
				return result;
			}
			JSONArray array = JSONArray.fromObject(str);
			// Each element is converted by position: a JSON null yields a null entry and a number
			// goes through getInt, so "[3,null,5]" becomes [3, null, 5].
			for (int i = 0; i < array.size(); i++) {
				Integer temp = array.get(i) instanceof JSONNull ? null : Integer.parseInt(String.valueOf(Integer
						.valueOf(array.getInt(i))));
				result.add(temp);
			}
			return result;

		}catch(Exception e){
			throw new HibernateException(e);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index,
			SessionImplementor session) throws HibernateException, SQLException {
		List<Integer> values = (List) value;

		JSONArray json = new JSONArray();
		// Elements are appended in list order, so the list [3,5] is written as the text "[3,5]".
		for (Integer element : values) {
			json.add(element);
		}

		// The JSON text is wrapped in a Clob made by the session's LobCreator, matching the CLOB
		// type declared in sqlTypes.
		st.setClob(index, Hibernate.getLobCreator(session).createClob(
				json.toString()));

	}

	@Override
	public Object deepCopy(Object value) throws HibernateException {
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object value) throws HibernateException {
		return null;
	}

	@Override
	public Object assemble(Serializable cached, Object owner)
			throws HibernateException {
		return null;
	}

	@Override
	public Object replace(Object original, Object target, Object owner)
			throws HibernateException {
		return original;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Class returnedClass() {
		return ArrayList.class;
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.CLOB };
	}

}
