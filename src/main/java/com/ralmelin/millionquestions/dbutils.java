/*
 * Builds parameterised SQLite statements from maps. _insertmaps turns each map in a list into one
 * INSERT, and _updaterecord sets one field where every key of a map equals its value. Table and
 * column names are wrapped in square brackets and each value travels as a ? parameter, so the SQL
 * text and the argument list are built in step and must stay aligned.
 */
package com.ralmelin.millionquestions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class dbutils {
private static dbutils mostCurrent = new dbutils();
public Common __c = null;
public com.ralmelin.millionquestions.main _main = null;
public com.ralmelin.millionquestions.qshow _qshow = null;
public com.ralmelin.millionquestions.myresult _myresult = null;
public com.ralmelin.millionquestions.datasource _datasource = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _process_globals() throws Exception{
return "";
}
/**
 * One INSERT a map, its keys the columns and its values the parameters, all in one transaction.
 */
public static String  _insertmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,anywheresoftware.b4a.objects.collections.List _listofmaps) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _listofvalues = null;
String _columns = "";
String _values = "";
int _i = 0;
int _i2 = 0;
// One transaction covers every row. TransactionSuccessful is reached only after all inserts have
// run, and EndTransaction in finally commits or rolls back to match, so an exception leaves no
// partial rows.
_sql.BeginTransaction();
try {
for (_i = 0; _i < _listofmaps.getSize(); _i++) {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), _listofmaps.Get(_i));
_listofvalues = new anywheresoftware.b4a.objects.collections.List();
_listofvalues.Initialize();
_columns = "";
_values = "";
// Keys and values are read by the same index, so column i pairs with parameter i. For example,
// {Name: A, Gift: 100} becomes ([Name], [Gift]) VALUES (?, ?) with the args A and 100.
for (_i2 = 0; _i2 < _m.getSize(); _i2++) {
if (_i2 > 0) {
_columns = _columns + ", ";
_values = _values + ", ";
}
_columns = _columns + "[" + BA.ObjectToString(_m.GetKeyAt(_i2)) + "]";
_values = _values + "?";
_listofvalues.Add(_m.GetValueAt(_i2));
}
_sql.ExecNonQuery2("INSERT INTO [" + _tablename + "] (" + _columns + ") VALUES (" + _values + ")", _listofvalues);
}
_sql.TransactionSuccessful();
} finally {
_sql.EndTransaction();
}
return "";
}
/**
 * Sets one field of the rows that match every key and value of the where map.
 */
public static String  _updaterecord(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql,String _tablename,String _field,Object _newvalue,anywheresoftware.b4a.objects.collections.Map _where) throws Exception{
String _sb = "";
anywheresoftware.b4a.objects.collections.List _args = null;
int _i = 0;
_sb = "UPDATE [" + _tablename + "] SET [" + _field + "] = ? WHERE ";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// The new value goes first in args because its ? comes before all the WHERE placeholders.
_args.Add(_newvalue);
// Each key adds one [key] = ? condition, joined with AND, so two keys give WHERE [a] = ? AND [b] =
// ?.
for (_i = 0; _i < _where.getSize(); _i++) {
if (_i > 0) {
_sb = _sb + " AND ";
}
_sb = _sb + "[" + BA.ObjectToString(_where.GetKeyAt(_i)) + "] = ?";
_args.Add(_where.GetValueAt(_i));
}
_sql.ExecNonQuery2(_sb, _args);
return "";
}
}
