/*
 * Unchecked exception pairing an error code with a message that overrides Throwable.message.
 */
package app.network.service

class ApiException(
    var code: Int,  // 错误码
    override var message: String  // 错误信息
) : RuntimeException()
