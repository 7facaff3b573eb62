/*
 * Version numbers with their raw origin, checked against this build's version.
 */
package app.version

data class AppVersion(val major: Int,
                      val minor: Int,
                      val bugFix: Int,
                      val origin: String) {
    val isOutdated: Boolean
        get() {
            // Version of this build
            val appVersionArray = "2.41.0".split(".")
            val major = appVersionArray.getOrNull(0)?.toIntOrNull() ?: 0
            val minor = appVersionArray.getOrNull(1)?.toIntOrNull() ?: 0
            val bugFix = appVersionArray.getOrNull(2)?.toIntOrNull() ?: 0

            // Outdated when this build is lower; e.g. given 2.42.0, minor 41 < 42 makes it
            // outdated, while 2.41.0 is not, and missing parts count as 0.
            return !(major > this.major || (major >= this.major && (minor > this.minor || minor >= this.minor && bugFix >= this.bugFix)))
        }
}
