// Stand-in for the book API server, which can't be had: answers every BookService call (all POST,
// JSON bodies) on loopback with the JDK HttpServer, from the small data file books.json beside it.
// Users, orders and feedback are kept in memory.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.time.ZoneId

class StubServer(dataFile: File = findData()) {
    private val gson = Gson()
    /** true: every call answers code 500 with a message, which the app turns into ApiException. */
    @Volatile var failing = false
    /** true: editionUpdate answers a forced update; otherwise there is none. */
    @Volatile var forceUpdate = false
    val feedback: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** addBookOrder bodies as sent (PurchaseReq). */
    val orders: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
    /** Users by idToken. */
    val users: MutableMap<String, JsonObject> = java.util.concurrent.ConcurrentHashMap()

    private val data = JsonParser().parse(dataFile.readText()).asJsonObject
    private val books = data["books"].asJsonArray.map { it.asJsonObject }
    private var server: HttpServer? = null

    /** Starts on a free port of 127.0.0.1 and gives the base URL. */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val q = if (text.isBlank()) JsonObject() else JsonParser().parse(text).asJsonObject
        val out = try {
            if (failing) obj("code" to 500, "msg" to "服务器错误")
            else obj("code" to 0, "msg" to "ok", "data" to answer(ex.requestURI.path.removePrefix("/"), q))
        } catch (e: Exception) {
            obj("code" to 1, "msg" to (e.message ?: "error"))
        }
        val bytes = gson.toJson(out).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, q: JsonObject): Any = when (path) {
        "api/book/chapterContent" -> obj("chapterContent" to book(q.long("bookId"))["chapters"].asJsonArray
            [(q.long("chapterId") - q.long("bookId") * 100 - 1).toInt()].asJsonArray[1])
        "api/book/dailyRecommend" -> page(rank(3), JsonObject())
        "api/book/ChannelList" -> obj("allChannel" to data["channels"])
        "api/book/bookSearch" -> page(pick {
            val key = q.str("searchTerms")
            it.str("bookName").contains(key) || it.str("authorName").contains(key)
        }, q)
        "api/book/top100" -> page(pick { true }.take(100), JsonObject())
        "api/book/hotSearch" -> page(pick { it.ranks().any { r -> r == 8 || r == 11 } }, JsonObject())
        "api/book/BookList" -> page(pick {
            (q["bookChannelId"] == null || it.long("bookChannelId") == q.long("bookChannelId")) &&
                (q["endStatus"] == null || it.int("endStatus") == q.int("endStatus"))
        }, q)
        "api/book/volumeAndChapter" -> chapters(q.long("bookId")).groupBy { it.str("volumeName") }
            .map { (name, list) -> obj("volumeName" to name, "chapterList" to list) }
        "api/book/similarRecommend" -> obj("recommendBookList" to pick { it.long("bookChannelId") == q.long("bookChannelId") })
        "api/book/feedback" -> JsonObject().also { feedback.add(q.str("content")) }
        "api/book/searchTermsList" -> obj("count" to data["hotKeys"].asJsonArray.size(), "bookList" to data["hotKeys"])
        "api/book/book" -> bookOut(book(q.long("extBookId")))
        "api/book/bookHome" -> home(q.int("bookClass"))
        "api/book/bookRankQuery" -> page(rank(q.int("rankType")), q, "bookRankList")
        "api/order/getBookOrderList" -> {
            val userId = user(q.str("idToken")).long("userId")
            page(orders.filter { it["userId"]?.asLong == userId }.map {
                obj("orderId" to it["orderId"], "productId" to it["skus"].asJsonArray.firstOrNull(),
                    "purchaseTime" to it["purchaseTime"], "purchaseState" to it["purchaseState"])
            }, q, "appOrderList")
        }
        "api/order/addBookOrder" -> {
            val user = users.values.first { it.long("userId") == q.long("userId") }
            orders.add(q)
            val start = q.long("purchaseTime")
            // the window follows the product bought: vip_year a year, any other a month
            val bought = Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault())
            val end = if (q["skus"].asJsonArray.first().asString == "vip_year") bought.plusYears(1) else bought.plusMonths(1)
            user.add("vipStatus", gson.toJsonTree(1))
            user.add("vipStartTime", gson.toJsonTree(start))
            user.add("vipEndTime", gson.toJsonTree(end.toInstant().toEpochMilli()))
            JsonObject()
        }
        "api/edition/editionUpdate" -> if (!forceUpdate) obj("isUpdate" to 0, "isForce" to 0)
            else obj("isUpdate" to 1, "isForce" to 1, "downloadUrl" to "http://127.0.0.1/app.apk", "updateContent" to "新版本")
        "api/user/googleLogin" -> obj("user" to users.getOrPut(q.str("idToken")) {
            obj("userId" to 1000 + users.size, "idToken" to q["idToken"], "nickName" to q["nickName"],
                "email" to q["email"], "headImageUrl" to q["headImageUrl"], "vipStatus" to 0)
        })
        "api/user/userQuery" -> obj("user" to user(q.str("idToken")).also {
            require(it.long("userId") == q.long("userId")) { "用户不存在" }
        })
        else -> error("未知接口 $path")
    }

    private fun home(bookClass: Int): JsonObject {
        fun banners(c: Int) = pick { 0 in it.ranks() && (c == 0 || it.int("bookClass") == c) }.map {
            obj("imgUrl" to it["coverImageUrl"], "type" to 0, "bookId" to it["extBookId"], "bookChannelId" to it["bookChannelId"])
        }
        return when (bookClass) {
            1 -> obj("boyRotationBook" to banners(1), "boyHotRank" to rank(6), "boyEndRank" to rank(7), "boyHotSearchRank" to rank(8))
            2 -> obj("girlRotationBook" to banners(2), "girlHotRank" to rank(9), "girlEndRank" to rank(10), "girlHotSearchRank" to rank(11))
            else -> obj("rotationBook" to banners(0), "hotRank" to rank(1).also { it.last().addProperty("showAsVip", true) }, "clickRank" to rank(2), "recommendRank" to rank(3),
                "endRank" to rank(4), "guessLikeBook" to rank(5))
        }
    }

    private fun rank(type: Int) = pick { type in it.ranks() }

    /** The books that match, as the server shows them (without ranks and chapters). */
    private fun pick(p: (JsonObject) -> Boolean) = books.filter(p).map(::bookOut)

    private fun book(id: Long) = books.firstOrNull { it.long("extBookId") == id } ?: error("书籍不存在")

    private fun bookOut(b: JsonObject) = b.deepCopy().apply { remove("ranks"); remove("chapters") }

    /** A chapter is [name, text] in the volume 正文, or [name, text, volume]. */
    private fun chapters(bookId: Long): List<JsonObject> =
        book(bookId)["chapters"].asJsonArray.mapIndexed { i, c ->
            obj("chapterId" to bookId * 100 + i + 1, "bookId" to bookId, "chapterName" to c.asJsonArray[0],
                "volumeName" to if (c.asJsonArray.size() > 2) c.asJsonArray[2].asString else "正文",
                "createTimeValue" to 0, "isVIP" to 0, "updateDate" to "2023-05-01",
                "updateTimeValue" to 0, "volumeCode" to 1, "volumeId" to bookId * 10 + 1)
        }

    private fun user(idToken: String) = users[idToken] ?: error("用户不存在")

    /** pageNum is 1-based; every list answer carries count, the size of the whole list. */
    private fun page(list: List<Any>, q: JsonObject, key: String = "bookList"): JsonObject {
        val size = q["pageSize"]?.asInt ?: 100
        val num = q["pageNum"]?.asInt ?: 1
        return obj("count" to list.size, key to list.drop((num - 1) * size).take(size))
    }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, if (v is JsonElement?) v else gson.toJsonTree(v)) }
    }

    private fun JsonObject.str(k: String) = this[k]?.asString ?: ""
    private fun JsonObject.long(k: String) = this[k].asLong
    private fun JsonObject.int(k: String) = this[k].asInt
    private fun JsonObject.ranks() = (this["ranks"] as JsonArray).map { it.asInt }

    companion object {
        private var shared: StubServer? = null

        /**
         * The one server of this JVM, started on the first call, with the system properties
         * seagull.api.url and seagull.app.url (read once by ApiClient) pointed at it.
         */
        @Synchronized
        fun startForApp(): StubServer = shared ?: StubServer().also {
            val url = it.start()
            System.setProperty("seagull.api.url", url)
            System.setProperty("seagull.app.url", url)
            shared = it
        }

        /** books.json under stubs/server, looked for from the working folder upwards. */
        fun findData(): File = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/server/books.json") }.first { it.exists() }
    }
}
