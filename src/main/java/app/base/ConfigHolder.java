/*
 * Holds one build-configuration record in a static field and defines that record as a value type,
 * with equality, hashing and text output over all five fields.
 */
package app.base;

/**
 * 编译配置
 */
public final class ConfigHolder {
    /**
     * Null until some code assigns it, so readers must check it or run after it is set.
     */
    public static Config config;

    public static final class Config {
        public boolean debug;
        public String applicationId;
        public int versionCode;
        public String versionName;
        public String buildTime;

        public Config(boolean debug, String applicationId, int versionCode, String versionName, String buildTime) {
            this.debug = debug;
            this.applicationId = applicationId;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.buildTime = buildTime;
        }

        /**
         * Compares the fields in declaration order; string fields use a null-safe comparison, so
         * two nulls count as equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Config)) {
                return false;
            }
            Config config = (Config) obj;
            if (this.debug != config.debug) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.applicationId, config.applicationId)) {
                return false;
            }
            if (this.versionCode != config.versionCode) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.versionName, config.versionName)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.buildTime, config.buildTime)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Folds the fields with multiplier 31 in the order debug (as 1 or 0), applicationId,
            // versionCode, versionName, buildTime. It calls hashCode on each string directly, so
            // all three strings must be non-null here even though equals accepts nulls.
            int debugHash = this.debug ? 1 : 0;
            return this.buildTime.hashCode() + (this.versionName.hashCode() + ((this.applicationId.hashCode() + debugHash * 31) * 31 + this.versionCode) * 31) * 31;
        }

        /**
         * Produces text such as Config(debug=false, applicationId=a, versionCode=3,
         * versionName=1.0, buildTime=t).
         */
        public String toString() {
            StringBuilder builder = new StringBuilder("Config(debug=");
            builder.append(this.debug);
            builder.append(", applicationId=");
            builder.append(this.applicationId);
            builder.append(", versionCode=");
            builder.append(this.versionCode);
            builder.append(", versionName=");
            builder.append(this.versionName);
            builder.append(", buildTime=");
            builder.append(this.buildTime);
            builder.append(')');
            return builder.toString();
        }
    }
}
