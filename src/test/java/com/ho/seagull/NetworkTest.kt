/*
 * Calls BookRepository directly inside runBlocking against the stub server, with no screen
 * involved. One test checks paging: pages 1 and 2 of size 1 return one book each while count stays
 * 2, and the rank call returns its list in order. The other test turns on the server's failing
 * mode and expects the suspend call to throw ApiException carrying code 500 and the server's
 * message.
 */
package com.ho.seagull

import app.network.repository.BookRepository
import app.network.service.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** BookService through ApiClient against the stub server: paged data, and a failing answer. */
class NetworkTest : AppTest() {

    @Test
    fun bookServiceCallReturnsAPageOfTheServersData() = runBlocking {
        val first = BookRepository().getBookList(2, 1, 1)
        assertEquals(2, first.count)
        assertEquals(listOf("修仙归来"), first.bookList.map { it.bookName })
        // display names in traditional script
        assertEquals("修仙歸來", first.bookList[0].bBookName)
        val second = BookRepository().getBookList(2, 2, 1)
        assertEquals(listOf("万古神帝"), second.bookList.map { it.bookName })
        val rank = BookRepository().getBookRank(1, 20, 10)
        assertEquals(listOf("凤舞九天", "春风十里"), rank.bookRankList.map { it.bookName })
    }

    @Test
    fun failingServerAnswerBecomesApiException() {
        server.failing = true
        val e = assertThrows(ApiException::class.java) {
            runBlocking { BookRepository().getBookRank(1, 20, 3) }
        }
        assertEquals(500, e.code)
        assertEquals("服务器错误", e.message)
    }
}
