/*
 * Robolectric test that starts the app at SplashActivity and follows the chain of activities the
 * app itself launches, printing each screen's visible view tree. The StandInRule wraps the test,
 * and settle runs after each activity is set up and before that screen is printed.
 */
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.testing.StandInRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): boots the app as the platform would — the Application from the
 * manifest, then the launcher activity — with the stand-ins running, follows the screens the app
 * itself starts, and prints what each one shows. `-Dstart.png=<dir>` with
 * `-Drobolectric.graphicsMode=NATIVE` also saves a picture of each screen where native graphics exist.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, SplashActivity::class.java)
        var screens = 0
        // Stops when no further activity was started or after eight screens, so a screen that
        // keeps starting another cannot loop forever.
        while (intent != null && screens < 8) {
            // The next class comes from the intent's component, so only explicit intents are
            // followed; an intent without a component fails on the !! here.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            standIns.settle()
            screens++
            println("\n=== screen $screens: ${cls.simpleName}")
            print(activity.window.decorView, "")
            System.getProperty("start.png")?.let { savePicture(activity, File(it, "$screens-${cls.simpleName}.png")) }
            // Checks the activity's own queue of started activities first, then the application's,
            // because a start may go through either context.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
    }

    private fun print(view: View, indent: String) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids that have no resource entry, such as ids generated at runtime,
        // for which getResourceEntryName throws.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        // A view with neither id nor text is not printed, but its children still are, one indent
        // level deeper.
        if (text != null || id != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun savePicture(activity: Activity, file: File) {
        runCatching {
            val root = activity.window.decorView
            // createBitmap rejects zero sizes, so a decor view that has not been laid out still
            // yields a 1x1 image; any failure inside runCatching is dropped without output.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(picture: $file)")
        }
    }
}
