/*
 * A Hibernate UserType that stores any EnumPersistable enum as an integer column.
 * setParameterValues must run first: it loads the enum class named by the enumClz parameter and
 * looks up getPersistVal and getEnumVal by reflection. Writes call getPersistVal on the value.
 * Reads pass the column integer to getEnumVal on the first constant, because that method is an
 * instance method. Enum constants are treated as immutable, so the copying methods hand back the
 * same object.
 */
package com.XXX.base.hibernate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Properties;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;
import org.springframework.util.ObjectUtils;

/** 
 * 实现采用枚举存储  枚举值 存储的整数值
 */
public class EnumIntValPersistType implements UserType, ParameterizedType, Serializable {
	private static final long serialVersionUID = 799117432044878783L;
	private Class<Enum<?>> enumClz = null;
	private Object enumObj = null;
	private Method methodOfGetPersistVal = null;
	private Method methodOfGetEnumVal = null;
	public void setParameterValues(Properties properties) {
		if (properties != null) {
			try {
				//实现通过配置文件 对通用枚举 的二次抽象
				enumClz = (Class<Enum<?>>) Class.forName(properties.getProperty("enumClz").toString());//从参数中获得要映射的枚举类的Class对象
				// Any constant can serve as the receiver for the instance method getEnumVal.
				enumObj = this.enumClz.getEnumConstants()[0];
				methodOfGetPersistVal = this.enumClz.getMethod("getPersistVal");//通过枚举类的Class对象得到getPersistVal方法
				methodOfGetEnumVal=this.enumClz.getMethod("getEnumVal", Integer.class);//实现枚举的实例化
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
	}

	public Object assemble(Serializable cached, Object owner)
			throws HibernateException {
		return deepCopy(cached);
	}

	public Serializable disassemble(Object obj) throws HibernateException {
		Object object = deepCopy(obj);
		if (object instanceof Serializable) {
			return (Serializable) object;
		}
		return (Serializable) object;
	}

	public boolean equals(Object x, Object y) throws HibernateException {
		return ObjectUtils.nullSafeEquals(x, y);
	}

	//返回对象hash码
	public int hashCode(Object obj) throws HibernateException {
		return obj.hashCode();
	}
	//数据库获取数据
	public Object nullSafeGet(ResultSet resultSet, String[] cols,
			SessionImplementor session, Object owner)
			throws HibernateException, SQLException {
		Object object = null;
		// getInt returns 0 for SQL NULL, so wasNull is checked to keep NULL apart from a real 0
		// such as ReportType.PILE.
		Integer i = resultSet.getInt(cols[0]);//通过字段名称得到结果集中的值
		if (resultSet.wasNull()) {
			i = null;
		}
		if(i!=null){
			try {
				// For ReportType a stored 1 gives STRUCTURE. An unmapped code makes getEnumVal
				// return null, so the property reads as null.
				object=this.methodOfGetEnumVal.invoke(enumObj, i); //枚举实例化
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return  object;
	}
	//将给定的值设定给指定的索引值。用于将对象持久化到数据库中。
	public void nullSafeSet(PreparedStatement statement, Object obj,
			int index, SessionImplementor session) throws HibernateException,
			SQLException {
		if (obj != null) {
			try {
				// The reflective result is cast to Integer and unboxed; for example,
				// FlowStatus.CHECKED writes 3.
				statement.setInt(index, (Integer) this.methodOfGetPersistVal.invoke(obj));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			// A null property writes SQL NULL.
			statement.setObject(index, null);
		}
	}

	public Object replace(Object original, Object target, Object owner)
			throws HibernateException {
		return deepCopy(original);
	}
	//返回处理的对象类，枚举类
	public Class returnedClass() {
		return this.enumClz;
	}
	//返回对象的深拷贝，直接返回
	public Object deepCopy(Object obj) throws HibernateException {
		// Returning the same instance is enough because enum constants are immutable; assemble,
		// disassemble and replace all rely on this.
		return obj;
	}
	//是否可变
	public boolean isMutable() {
		return false;
	}
	//返回对象的sqlType，枚举的返回值默认是12，即为varchar型  4为IntegerType
	public int[] sqlTypes() {
		return new int[] { Types.INTEGER };
	}
}
