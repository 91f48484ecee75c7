package app.core;

import android.graphics.Shader;

public final class FixedShaderBrush extends ShaderBrushBase {
    public final Shader shader;

    public FixedShaderBrush(Shader shader) {
        super();
        this.shader = shader;
    }

    // The same shader is returned whatever size is asked for.
    @Override
    public final Shader createShader(long size) {
        return this.shader;
    }
}
