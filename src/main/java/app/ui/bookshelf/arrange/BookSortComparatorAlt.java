/*
 * Sorts Book objects for shelf arrangement, using the key chosen by the mode passed in at
 * construction.
 */
package app.ui.bookshelf.arrange;

import com.ho.seagull.data.db.entity.Book;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BookSortComparatorAlt implements Comparator {
    public final int mode;

    public BookSortComparatorAlt(int mode) {
        this.mode = mode;
    }

    // 0: by name ascending, 1: by last chapter update descending, 2: by last read time descending
    @Override
    public final int compare(Object ta, Object tb) {
        switch (this.mode) {
            case 0:
                // Kotlin's compareValues puts a null name before any non-null name.
                return ComparisonsKt.compareValues(((Book) ta).getBookName(), ((Book) tb).getBookName());
            case 1:
                return ComparisonsKt.compareValues(((Book) tb).getLastUpdateChapterDate(), ((Book) ta).getLastUpdateChapterDate());
            case 2:
                // tb comes first, so the most recently read book sorts to the front.
                return ComparisonsKt.compareValues(((Book) tb).getDurChapterTime(), ((Book) ta).getDurChapterTime());
            default:
                // Any other mode throws NullPointerException.
                throw null;
        }
    }
}
