package androidx.databinding;

/**
 * Registers the app module's mapper with the data-binding runtime, as data binding generates it
 * for each app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app module's generated mapper is added here so the data-binding runtime can find
        // that module's layout bindings.
        addMapper(new com.lanlevio.languages.voicetyping.keyboard.DataBinderMapperImpl());
    }
}
