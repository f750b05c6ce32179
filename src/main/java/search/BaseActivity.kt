package search

import androidx.appcompat.app.AppCompatActivity

/** The base of the search screen (SearchStickersActivity). */
abstract class BaseActivity : AppCompatActivity()
