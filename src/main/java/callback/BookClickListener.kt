package callback

/** A tap on a book in the picker: its id, name and number of chapters. */
typealias BookClickListener = (bookId: Int, bookName: String, bookChapters: Int) -> Unit
