package com.tencent.ysdk.module.user;

/** Stand-in for YSDK (Tencent's sign-in service): a relation query result; never raised here. */
public class UserRelationRet {
}
