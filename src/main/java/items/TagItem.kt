package items

import models.Tag

/** A GIF category tag. */
class TagItem(val tag: Tag)
