/*
 * Walks a file tree lazily as a Sequence, keeping a stack of per-directory states inside
 * WalkIterator. The top state yields the next entry, a sub-directory pushes a new state, and an
 * exhausted state is popped. With direction fixed to BOTTOM_UP, each directory comes after its
 * contents: if root a lists [b, c] and c holds d, the order is a/b, a/c/d, a/c, a. A root that is
 * neither a directory nor a file yields nothing.
 */
package app.files

import java.io.File
import java.util.ArrayDeque
import kotlin.io.FileWalkDirection

class FileTreeWalk(val root: File) : Sequence<File> {
    val direction: FileWalkDirection = FileWalkDirection.BOTTOM_UP
    /**
     * Compared with the stack size, so a directory found when the stack already holds this many
     * states is returned without being entered.
     */
    val maxDepth: Int = Int.MAX_VALUE

    abstract class DirectoryState(rootDir: File) : WalkState(rootDir)

    abstract class WalkState(val root: File) {
        abstract fun step(): File?
    }

    inner class WalkIterator : AbstractIterator<File>() {
        val stack = ArrayDeque<WalkState>()

        init {
            if (root.isDirectory) {
                stack.push(createState(root))
            } else if (root.isFile) {
                stack.push(SingleFileState(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            var nextFile: File? = null
            while (true) {
                val state = stack.peek() ?: break
                nextFile = state.step()
                if (nextFile == null) {
                    // This level is exhausted, go back to the parent directory
                    stack.pop()
                    continue
                }
                // Stop on the state's own directory (its walk is finished), on a plain file, or at
                // the depth limit. Any other directory is entered, and under TOP_DOWN its new
                // state returns it first on the next pass.
                if (nextFile == state.root || !nextFile.isDirectory || stack.size >= maxDepth) {
                    break
                }
                // Descend into the sub-directory
                stack.push(createState(nextFile))
            }
            if (nextFile != null) {
                setNext(nextFile)
            } else {
                done()
            }
        }

        fun createState(file: File): DirectoryState = when (direction) {
            FileWalkDirection.TOP_DOWN -> ListState(file)
            FileWalkDirection.BOTTOM_UP -> ArrayState(file)
        }

        // Lists the children first and returns the directory itself last
        inner class ArrayState(rootDir: File) : DirectoryState(rootDir) {
            var rootVisited: Boolean = false
            var files: Array<File>? = null
            var index: Int = 0
            var failed: Boolean = false

            override fun step(): File? {
                // failed keeps a directory whose listFiles returned null from being listed again;
                // its children are skipped but the directory itself is still returned.
                if (!failed && files == null) {
                    files = root.listFiles()
                    if (files == null) failed = true
                }
                if (files != null && index < files!!.size) {
                    return files!![index++]
                }
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                return null
            }
        }

        inner class SingleFileState(rootFile: File) : WalkState(rootFile) {
            var visited = false

            override fun step(): File? = when {
                visited -> null
                else -> root.also { visited = true }
            }
        }

        // Returns the directory itself first and its children afterwards
        inner class ListState(rootDir: File) : DirectoryState(rootDir) {
            var rootVisited = false
            var files: Array<File>? = null
            var index = 0
            override fun step(): File? {
                if (!rootVisited) {
                    rootVisited = true
                    return root
                }
                if (files != null && index >= files!!.size) return null
                // A directory that cannot be listed, or is empty, ends the state right after
                // returning itself.
                if (files == null) {
                    files = root.listFiles()
                    if (files == null) return null
                    if (files!!.isEmpty()) return null
                }
                return files!![index++]
            }
        }
    }

    override fun iterator(): Iterator<File> = WalkIterator()
}
