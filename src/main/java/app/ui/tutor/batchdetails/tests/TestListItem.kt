package app.ui.tutor.batchdetails.tests

import co.valmera.app.data.model.base.TestBaseModel

/** A row of the tests tab: a test, or the header of the tests of one date type. */
sealed class TestListItem

data class TestItem(val model: TestBaseModel) : TestListItem()

data class TestDateHeader(val name: String) : TestListItem()

/** The paging state of one list: whether a next page may exist, its offset and the rows so far. */
data class PaginationParams(
    var hasMore: Boolean = false,
    var offset: Int = 0,
    val items: MutableList<TestListItem> = ArrayList()
) {
    fun reset(hasMore: Boolean) {
        this.hasMore = hasMore
        offset = 0
        items.clear()
    }
}

/** The rows after a next page of the main list (searchText null) or of a search; isFetched is false when there was no page to fetch. */
data class NextTestSetResult(val searchText: String?, val isFetched: Boolean, val items: List<TestListItem>)

data class TestLinkResult(val testLink: String?, val test: TestBaseModel)
