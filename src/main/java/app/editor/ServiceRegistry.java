/*
 * Collects services keyed by Class objects from a service map and a client property map. Each
 * Class key is loaded by name the first time it is needed and cached in a static field of
 * CanvasModel. Later lookups reuse the cached key.
 */
package app.editor;

import java.util.HashMap;
import java.util.Map;

final class ServiceRegistry
{
    final j5 viewport;
    final String name;
    final zU toolbox;

    final LabelPainter painter;
    final x layoutEngine;
    final jE styleSet;

    public ServiceRegistry(Map nClientProperties, Map nService, String nId)
    {
        Map overrides = new HashMap();
        overrides.putAll(nService);
        // Client properties are copied last, so on a shared key they override the service map for
        // the j5 and zU lookups.
        overrides.putAll(nClientProperties);

        viewport = (j5) overrides.get((CanvasModel.viewportClass == null ?
                         (CanvasModel.viewportClass = CanvasModel.classForName("app.editor.j5")) : CanvasModel.viewportClass));
        toolbox = (zU) overrides.get((CanvasModel.toolboxClass == null ? (CanvasModel.toolboxClass = CanvasModel.classForName("app.editor.zU")) : CanvasModel.toolboxClass));

        // The LabelPainter, x and jE values are read only from the client properties, never from the service
        // map.
        painter = (LabelPainter) nClientProperties.get((CanvasModel.painterClass == null ? (CanvasModel.painterClass = CanvasModel.classForName("app.editor.LabelPainter")) : CanvasModel.painterClass));

        layoutEngine = (x) nClientProperties.get((CanvasModel.layoutEngineClass == null ? (CanvasModel.layoutEngineClass = CanvasModel.classForName("app.editor.x")) : CanvasModel.layoutEngineClass));

        styleSet = (jE) nClientProperties.get((CanvasModel.styleSetClass == null ? (CanvasModel.styleSetClass = CanvasModel.classForName("app.editor.jE")) : CanvasModel.styleSetClass));

        name = nId;
    }

}
