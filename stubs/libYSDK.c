/*
 * Stand-in for YSDK's native library (libYSDK.so), which can't be had here. BaseMainActivity
 * loads "YSDK" when its class is initialized; the YSDK stand-in's Java classes need nothing
 * native, so the library is empty. The pom builds it into target/native for the tests and the
 * start.
 */
