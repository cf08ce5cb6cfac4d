package app.component

import app.action.MethodEngine

/** What a list component's rows act through: the screen's engine, which draws a row's pattern and runs its methods. */
class ComponentListener(val engine: MethodEngine)
