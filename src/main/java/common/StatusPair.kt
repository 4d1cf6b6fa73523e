/*
 * Two untyped values, success and value, exposed as plain Java fields.
 */
package common

class StatusPair(@JvmField val success: Any?, @JvmField val value: Any?)
